/*
 * One object serving several callback interfaces, where the kind given at construction selects the
 * behaviour inside accept, apply and parseJson; configureSurface and listComponents ignore it.
 * accept acts only for kind 24, apply returns fixed booleans or a list test, and parseJson reads
 * one JSON object into an ArchBuildId, a PayloadFile or a rollout assignment. The parsers share
 * one pattern: read fields in any order, skip unknown names, then report every missing required
 * field in one exception.
 */
package com.belretec.messenger.support;

import android.graphics.SurfaceTexture;
import android.hardware.camera2.TotalCaptureResult;
import android.util.Base64;
import android.util.JsonReader;
import android.util.Size;
import android.view.Surface;

import com.google.firebase.components.ComponentRegistrar;
import com.norrifen.app.android.lillydoonamesfinderapp.data.model.GeneralResponse;

import java.io.IOException;
import java.util.List;

public final class MultiDispatcher implements Consumer, SurfaceConfigurer, JsonObjectParser, RegistrarProcessor, ValueFunction {
    /**
     * Chosen once in the constructor; each method's switch reads it, and values with no case fall
     * to that method's default branch.
     */
    public final int kind;

    public MultiDispatcher(int i) {
        this.kind = i;
    }

    @Override
    public final void accept(Object obj) {
        // Every kind but 24 only casts the value, so a value of the wrong type throws
        // ClassCastException and nothing else happens.
        switch (this.kind) {
            case 0:
                GeneralResponse generalResponse = (GeneralResponse) obj;
                return;
            case 1:
                Throwable th = (Throwable) obj;
                return;
            case 2:
                GeneralResponse generalResponse2 = (GeneralResponse) obj;
                return;
            case 3:
                Throwable th2 = (Throwable) obj;
                return;
            case 4:
                Throwable th3 = (Throwable) obj;
                return;
            case 5:
                Throwable th4 = (Throwable) obj;
                return;
            case 6:
                Throwable th5 = (Throwable) obj;
                return;
            case 14:
                Throwable th6 = (Throwable) obj;
                return;
            case 19:
                Throwable th7 = (Throwable) obj;
                return;
            case 20:
                Throwable th8 = (Throwable) obj;
                return;
            case 21:
                GeneralResponse generalResponse3 = (GeneralResponse) obj;
                return;
            case 22:
                Throwable th9 = (Throwable) obj;
                return;
            case 23:
                Throwable th10 = (Throwable) obj;
                return;
            case 24:
                // Kind 24 forwards the value to ConfigAction.ON_RESULT without casting it.
                ConfigAction.ON_RESULT.invoke(obj);
                return;
            case 25:
                GeneralResponse generalResponse4 = (GeneralResponse) obj;
                return;
            default:
                Throwable th11 = (Throwable) obj;
                return;
        }
    }

    @Override
    public final Object apply(Object obj) {
        switch (this.kind) {
            case 7:
                Void unused = (Void) obj;
                // Kind 7 ignores its argument and always yields true.
                return Boolean.TRUE;
            case 9:
                // True when any element equals Boolean.TRUE: [false, true] gives true, an empty
                // list gives false.
                return ((List) obj).contains(Boolean.TRUE);
            case 10:
                TotalCaptureResult totalCaptureResult = (TotalCaptureResult) obj;
                int flags = CaptureSettings.flags;
                return Boolean.FALSE;
            default:
                // Any other kind, including 8, returns null; a non-List argument still fails the
                // cast.
                List list = (List) obj;
                return null;
        }
    }

    @Override
    public final void configureSurface(CornerPathBuilder cornerPathBuilder) {
        SurfaceTexture surfaceTexture = new SurfaceTexture(0);
        // The buffer size comes from the Size stored in cornerMatrices, so that field must hold a
        // Size or the cast throws.
        surfaceTexture.setDefaultBufferSize(((Size) cornerPathBuilder.cornerMatrices).getWidth(), ((Size) cornerPathBuilder.cornerMatrices).getHeight());
        // Detaches the texture from the GL context it was created in, leaving it unattached to any
        // context.
        surfaceTexture.detachFromGLContext();
        Surface surface = new Surface(surfaceTexture);
        // provideSurface gets the surface with an executor and a cleanup callback that keeps
        // references to both the surface and the texture.
        cornerPathBuilder.provideSurface(surface, AppHolder.executor(), new SurfaceCleanupCallback(surface, surfaceTexture));
    }

    @Override
    public final List listComponents(ComponentRegistrar componentRegistrar) {
        // Returns the registrar's component list as is, whatever the kind.
        return componentRegistrar.getComponents();
    }

    @Override
    public final Object parseJson(JsonReader jsonReader) throws IOException {
        switch (this.kind) {
            case 27: {
                // Expects an object; any other token makes JsonReader throw IllegalStateException.
                jsonReader.beginObject();
                String arch = null;
                String libraryName = null;
                String buildId = null;
                while (jsonReader.hasNext()) {
                    String name = jsonReader.nextName();
                    // A repeated key overwrites the earlier value, so the last occurrence wins.
                    switch (name) {
                        case "libraryName":
                            libraryName = jsonReader.nextString();
                            if (libraryName == null) {
                                throw new NullPointerException("Null libraryName");
                            }
                            break;
                        case "arch":
                            arch = jsonReader.nextString();
                            if (arch == null) {
                                throw new NullPointerException("Null arch");
                            }
                            break;
                        case "buildId":
                            buildId = jsonReader.nextString();
                            if (buildId == null) {
                                throw new NullPointerException("Null buildId");
                            }
                            break;
                        default:
                            // Unknown names are skipped along with any nested value, so extra
                            // fields do not break parsing.
                            jsonReader.skipValue();
                            break;
                    }
                }
                jsonReader.endObject();
                String missing = "";
                // Missing names are collected in a fixed order: with only buildId present the
                // message reads 'Missing required properties: arch libraryName'.
                if (arch == null) {
                    missing = " arch";
                }
                if (libraryName == null) {
                    missing = missing.concat(" libraryName");
                }
                if (buildId == null) {
                    missing = StringHelpers.concat(missing, " buildId");
                }
                // Any missing field throws before construction, so no partial ArchBuildId is
                // returned.
                if (!missing.isEmpty()) {
                    throw new IllegalStateException("Missing required properties:".concat(missing));
                }
                // The constructor takes arch first, unlike the libraryName, arch, buildId order of
                // the keys above.
                return new ArchBuildId(arch, libraryName, buildId);
            }
            case 28: {
                jsonReader.beginObject();
                String filename = null;
                byte[] contents = null;
                while (jsonReader.hasNext()) {
                    String name = jsonReader.nextName();
                    if (name.equals("filename")) {
                        filename = jsonReader.nextString();
                        if (filename == null) {
                            throw new NullPointerException("Null filename");
                        }
                    } else if (name.equals("contents")) {
                        // contents is Base64 text decoded without line wrapping; malformed input
                        // makes Base64.decode throw IllegalArgumentException.
                        contents = Base64.decode(jsonReader.nextString(), Base64.NO_WRAP);
                        if (contents == null) {
                            throw new NullPointerException("Null contents");
                        }
                    } else {
                        jsonReader.skipValue();
                    }
                }
                // endObject runs before the required-field check, so the reader is already past
                // the object when that exception is thrown.
                jsonReader.endObject();
                String missing = "";
                if (filename == null) {
                    missing = " filename";
                }
                if (contents == null) {
                    missing = missing.concat(" contents");
                }
                if (!missing.isEmpty()) {
                    throw new IllegalStateException("Missing required properties:".concat(missing));
                }
                // Contents come before filename in this constructor.
                return new PayloadFile(contents, filename);
            }
            default: {
                // Fields go into a builder as they are read; build decides what happens when some
                // were never set.
                RolloutAssignmentBuilder builder = new RolloutAssignmentBuilder();
                jsonReader.beginObject();
                while (jsonReader.hasNext()) {
                    String name = jsonReader.nextName();
                    switch (name) {
                        case "parameterKey": {
                            String parameterKey = jsonReader.nextString();
                            if (parameterKey == null) {
                                throw new NullPointerException("Null parameterKey");
                            }
                            builder.parameterKey = parameterKey;
                            break;
                        }
                        case "templateVersion":
                            // templateVersion must be an integral number that fits in a long;
                            // otherwise nextLong throws.
                            builder.templateVersion = jsonReader.nextLong();
                            break;
                        case "rolloutVariant": {
                            // rolloutVariant is a nested object with its own required rolloutId
                            // and variantId, checked before it reaches the builder.
                            jsonReader.beginObject();
                            String rolloutId = null;
                            String variantId = null;
                            while (jsonReader.hasNext()) {
                                String variantField = jsonReader.nextName();
                                if (variantField.equals("variantId")) {
                                    variantId = jsonReader.nextString();
                                    if (variantId == null) {
                                        throw new NullPointerException("Null variantId");
                                    }
                                } else if (variantField.equals("rolloutId")) {
                                    rolloutId = jsonReader.nextString();
                                    if (rolloutId == null) {
                                        throw new NullPointerException("Null rolloutId");
                                    }
                                } else {
                                    jsonReader.skipValue();
                                }
                            }
                            jsonReader.endObject();
                            String missing;
                            // With neither id present the message is 'Missing required properties:
                            // rolloutId variantId'.
                            if (rolloutId == null) {
                                missing = " rolloutId";
                            } else {
                                missing = "";
                            }
                            if (variantId == null) {
                                missing = missing.concat(" variantId");
                            }
                            if (!missing.isEmpty()) {
                                throw new IllegalStateException("Missing required properties:".concat(missing));
                            }
                            builder.rolloutVariant = new RolloutVariant(rolloutId, variantId);
                            break;
                        }
                        case "parameterValue": {
                            String parameterValue = jsonReader.nextString();
                            if (parameterValue == null) {
                                throw new NullPointerException("Null parameterValue");
                            }
                            builder.parameterValue = parameterValue;
                            break;
                        }
                        default:
                            jsonReader.skipValue();
                            break;
                    }
                }
                jsonReader.endObject();
                // The reader is positioned after the object before build runs.
                return builder.build();
            }
        }
    }
}
