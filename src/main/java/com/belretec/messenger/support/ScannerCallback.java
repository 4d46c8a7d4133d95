/*
 * Drives a QR scanning activity through one Kotlin function object with two modes. In mode 0 it
 * receives the value stored as the activity's cameraProvider. It replaces the preview use case
 * using the current display rotation and hands it to the provider with the activity and its camera
 * selector. Next it builds an ML Kit barcode scanner and logs its creation. It then builds an
 * image-analysis use case whose analyzer feeds frames, through a DispatchingCallback, to that
 * scanner on a lazily created single-thread executor, and hands that use case to the provider too.
 * Any other mode receives a list of scan results and returns the first value to the caller.
 */
package com.belretec.messenger.support;

import android.content.Intent;
import android.util.Log;
import android.view.Display;
import android.view.View;

import androidx.camera.view.PreviewView;

import com.google.mlkit.vision.barcode.internal.BarcodeScannerImpl;
import com.norrifen.app.android.lillydoonamesfinderapp.ui.main.namesfinder.game.gamebased.search.scanner.SearchPartnerScannerActivity;

import java.util.Iterator;
import java.util.List;
import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ScannerCallback extends Lambda implements Function1 {

    public final SearchPartnerScannerActivity activity;

    /**
     * Chooses the branch in invoke: 0 sets up the camera, and any other value handles scan
     * results.
     */
    public final int mode;

    /**
     * Created at most once per callback instance and reused on later mode-0 invocations.
     */
    private ExecutorService analysisExecutor;

    public ScannerCallback(SearchPartnerScannerActivity searchPartnerScannerActivity, int i) {
        super(1);
        this.mode = i;
        this.activity = searchPartnerScannerActivity;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.mode) {
            case 0:
                androidx.camera.lifecycle.b provider = (androidx.camera.lifecycle.b) obj;
                SearchPartnerScannerActivity searchPartnerScannerActivity = this.activity;
                // Stored before anything else so the later provider lookups in this method see the
                // new value.
                searchPartnerScannerActivity.cameraProvider = provider;
                PreviewUseCase oldPreview = searchPartnerScannerActivity.focusController;
                if (oldPreview != null && provider != null) {
                    // The previous preview use case, if any, is passed to provider.c before a new
                    // one replaces it in focusController.
                    provider.c(oldPreview);
                }
                View view = searchPartnerScannerActivity.previewView;
                Display display = view != null ? view.getDisplay() : null;
                PreviewUseCase newPreview = null;
                // With no display, for example when the preview view is not attached, no preview
                // is built and focusController becomes null.
                if (display != null) {
                    int rotation = display.getRotation();
                    SettingsBuilder settingsBuilder = new SettingsBuilder(2);
                    settingsBuilder.options.insertOption(SettingKeysExtra.TARGET_ROTATION, Integer.valueOf(rotation));
                    settingsBuilder.options.insertOption(SettingKeysExtra.DISPLAY_ROTATION, Integer.valueOf(rotation));
                    newPreview = settingsBuilder.build();
                }
                searchPartnerScannerActivity.focusController = newPreview;
                if (newPreview != null) {
                    PreviewView previewView = searchPartnerScannerActivity.previewView;
                    newPreview.setSurfaceProvider(previewView != null ? previewView.getSurfaceProvider() : null);
                }
                try {
                    CameraSelection selector = searchPartnerScannerActivity.cameraSelector;
                    if (selector != null) {
                        androidx.camera.lifecycle.b cameraProvider = searchPartnerScannerActivity.cameraProvider;
                        if (cameraProvider != null) {
                            // IllegalStateException and IllegalArgumentException from this call
                            // are only logged, so setup continues with the barcode scanner even if
                            // this step fails.
                            cameraProvider.a(searchPartnerScannerActivity, selector, searchPartnerScannerActivity.focusController);
                        }
                    }
                } catch (IllegalStateException e) {
                    Log.e("TAG", e.getMessage() != null ? e.getMessage() : "IllegalStateException");
                } catch (IllegalArgumentException e) {
                    Log.e("TAG", e.getMessage() != null ? e.getMessage() : "IllegalArgumentException");
                }
                BarcodeOptions options = new BarcodeOptions(0);
                BarcodeScannerFactory scannerFactory = (BarcodeScannerFactory) ComponentRegistry.getInstance().get(BarcodeScannerFactory.class);
                BarcodeDetector detector = (BarcodeDetector) scannerFactory.detectors.obtain(options);
                Executor executor = (Executor) scannerFactory.executors.provider.get();
                // The logger's library name, and the detector type at the event step, both depend
                // on whether ScannerFlavor reports a thick client.
                ModelLogger create = ModelLoggers.forLibrary(ScannerFlavor.isThickClient() ? "barcode-scanning" : "play-services-mlkit-barcode-scanning");
                BarcodeScannerImpl barcodeScannerImpl = new BarcodeScannerImpl(detector, executor);
                OptionsInfoBuilder optionsBuilder = new OptionsInfoBuilder(15);
                optionsBuilder.options = ScannerFlavor.describe(options);
                OptionsInfo optionsInfo = new OptionsInfo(optionsBuilder);
                LogEventBuilder eventBuilder = new LogEventBuilder(0);
                eventBuilder.detectorType = ScannerFlavor.isThickClient() ? DetectorType.TYPE_THICK : DetectorType.TYPE_THIN;
                eventBuilder.optionsInfo = optionsInfo;
                LogEvent event = new LogEvent(eventBuilder, 1);
                EventType eventType = EventType.ON_DEVICE_BARCODE_CREATE;
                String modelName = create.getName();
                // The creation event is posted as a LogTask through MainThreadExecutor2 rather
                // than logged inline.
                MainThreadExecutor2.INSTANCE.execute(new LogTask(create, event, eventType, modelName, 6));
                SearchPartnerScannerActivity scannerActivity = this.activity;
                View analysisView = scannerActivity.previewView;
                Display analysisDisplay = analysisView != null ? analysisView.getDisplay() : null;
                ImageAnalysisUseCase imageAnalysis = null;
                // The rotation is read again here, so both use cases get the display's current
                // rotation. Without a display, imageAnalysis stays null.
                if (analysisDisplay != null) {
                    int analysisRotation = analysisDisplay.getRotation();
                    ImageAnalysisBuilder builder = new ImageAnalysisBuilder(2);
                    builder.options.insertOption(SettingKeysExtra.TARGET_ROTATION, Integer.valueOf(analysisRotation));
                    CameraOption aspectRatioOption = SettingKeysExtra.TARGET_ASPECT_RATIO;
                    SettingsUtil settingsUtil = builder.options;
                    Object aspectRatio = null;
                    try {
                        aspectRatio = settingsUtil.retrieveOption(aspectRatioOption);
                    } catch (IllegalArgumentException ignored) {
                    }
                    // The builder here sets only rotation, so this conflict check fails only if
                    // the builder itself holds both options. The throw is outside any try, so it
                    // leaves invoke.
                    if (aspectRatio != null) {
                        CameraOption resolutionOption = SettingKeysExtra.TARGET_RESOLUTION;
                        Object resolution = null;
                        try {
                            resolution = settingsUtil.retrieveOption(resolutionOption);
                        } catch (IllegalArgumentException ignored) {
                        }
                        if (resolution != null) {
                            throw new IllegalArgumentException("Cannot use both setTargetResolution and setTargetAspectRatio on the same config.");
                        }
                    }
                    imageAnalysis = new ImageAnalysisUseCase(new FontConfigHolder(SettingsUtil.from(builder.options)));
                }
                // The executor is created only when there is an analysis use case to feed.
                if (this.analysisExecutor == null && imageAnalysis != null) {
                    this.analysisExecutor = Executors.newSingleThreadExecutor();
                }
                ExecutorService newSingleThreadExecutor = this.analysisExecutor;
                if (imageAnalysis != null) {
                    DispatchingCallback callback = new DispatchingCallback(scannerActivity, 19, barcodeScannerImpl);
                    // The analyzer callback and executor are swapped under the analysis lock and
                    // the analyzer's own lock, so a frame in flight sees either the old pair or
                    // the new one.
                    synchronized (imageAnalysis.lock) {
                        ImageProxy imageProxy = imageAnalysis.analyzer;
                        ImageConfig imageConfig = new ImageConfig(14, callback);
                        synchronized (imageProxy.analyzerLock) {
                            imageProxy.callback = imageConfig;
                            imageProxy.executor = newSingleThreadExecutor;
                        }
                        // The state moves to ACTIVE and is notified only on the first assignment,
                        // when no callback was set before.
                        if (imageAnalysis.imageReader == null) {
                            imageAnalysis.state = UseCaseState.ACTIVE;
                            imageAnalysis.notifyState();
                        }
                        imageAnalysis.imageReader = callback;
                    }
                }
                try {
                    CameraSelection analysisSelector = scannerActivity.cameraSelector;
                    if (analysisSelector != null) {
                        androidx.camera.lifecycle.b analysisProvider = scannerActivity.cameraProvider;
                        if (analysisProvider != null) {
                            // Errors are logged the same way as the preview step.
                            analysisProvider.a(scannerActivity, analysisSelector, imageAnalysis);
                        }
                    }
                } catch (IllegalStateException e) {
                    Log.e("TAG", e.getMessage() != null ? e.getMessage() : "IllegalStateException");
                } catch (IllegalArgumentException e) {
                    Log.e("TAG", e.getMessage() != null ? e.getMessage() : "IllegalArgumentException");
                }
                return Unit.a;
            default:
                // An empty list does nothing. Otherwise only the first result is used, because the
                // loop breaks after one pass.
                List barcodes = (List) obj;
                Intrinsics.c(barcodes);
                Iterator it = barcodes.iterator();
                while (it.hasNext()) {
                    Intent intent = new Intent();
                    // Returns the scanned text to the caller under the "qr_result" extra, with
                    // result code -1 (RESULT_OK), then closes the activity.
                    intent.putExtra("qr_result", ((ScanResult) it.next()).value.getText());
                    SearchPartnerScannerActivity resultActivity = this.activity;
                    resultActivity.setResult(-1, intent);
                    resultActivity.finish();
                    break;
                }
                return Unit.a;
        }
    }
}
