/*
 * Builds channels and two value objects from caller input, with no state shared between methods.
 * createChannel first rewrites capacity and overflow policy from a bit mask, then chooses between
 * a plain CapacityChannel and an OverflowChannel. createUploadTask turns a tag action's file
 * details into a not-yet-started outgoing attachment. buildConfig runs a caller block against a
 * fresh OptionsBuilder and copies selected results into NavigationOptions.
 */
package com.belretec.messenger.support;

public abstract class ChannelFactory {
    public static CapacityChannel createChannel(int capacity, int mask, OverflowPolicy bufferOverflow) {
        // Mask bit 1 replaces any capacity with 0, and bit 2 replaces any policy with SUSPEND,
        // both before the switch; e.g. createChannel(5, 2, DROP_OLDEST) ends in new
        // CapacityChannel(5, null).
        if ((mask & 1) != 0) {
            capacity = 0;
        }
        if ((mask & 2) != 0) {
            bufferOverflow = OverflowPolicy.SUSPEND;
        }
        boolean suspend = true;
        CapacityChannel channel = null;
        switch (capacity) {
            case -2:
                if (bufferOverflow == OverflowPolicy.SUSPEND) {
                    channel = new CapacityChannel(ChannelDefaults.bufferedCapacity, null);
                    break;
                } else {
                    channel = new OverflowChannel(1, bufferOverflow, null);
                    break;
                }
            // Capacity -1 accepts only SUSPEND and always returns a one-slot OverflowChannel that
            // drops the oldest element.
            case -1:
                if (bufferOverflow != OverflowPolicy.SUSPEND) {
                    throw new IllegalArgumentException("CONFLATED capacity cannot be used with non-default onBufferOverflow".toString());
                }
                return new OverflowChannel(1, OverflowPolicy.DROP_OLDEST, null);
            case 0:
                if (bufferOverflow == OverflowPolicy.SUSPEND) {
                    channel = new CapacityChannel(0, null);
                    break;
                } else {
                    channel = new OverflowChannel(1, bufferOverflow, null);
                    break;
                }
            case Integer.MAX_VALUE:
                return new CapacityChannel(Integer.MAX_VALUE, null);
            // Any other capacity keeps its value; a non-SUSPEND policy moves it to an
            // OverflowChannel of that size, e.g. (10, 0, DROP_OLDEST) gives OverflowChannel(10,
            // DROP_OLDEST, null).
            default:
                if (bufferOverflow != OverflowPolicy.SUSPEND) {
                    suspend = false;
                }
                if (suspend) {
                    channel = new CapacityChannel(capacity, null);
                    break;
                } else {
                    channel = new OverflowChannel(capacity, bufferOverflow, null);
                    break;
                }
        }
        return channel;
    }

    public static final SendAttachment createUploadTask(RemoveTagAction removeTagAction, String checksum, MessageStatus status) {
        FileType fileType;
        NullChecks.checkParameter(removeTagAction, "<this>");
        NullChecks.checkParameter(checksum, "checksum");
        TagModel tagModel = removeTagAction.fileDetails;
        String fileName = tagModel.fileName;
        String mimeType = tagModel.mimeType;
        // Linear scan for the first FileType whose mime type matches through StringUtils2.equals
        // with its flag set; no match, or an empty type list, leaves fileType null, which becomes
        // UNKNOWN below.
        FileType[] types = FileType.allTypes();
        int length = types.length;
        int i = 0;
        while (true) {
            if (i >= length) {
                fileType = null;
                break;
            }
            fileType = types[i];
            if (StringUtils2.equals(fileType.getMimeType(), mimeType, true)) {
                break;
            }
            i++;
        }
        FileType resolvedType = fileType == null ? FileType.UNKNOWN : fileType;
        String uri = tagModel.documentUri.toString();
        NullChecks.checkExpressionValue(uri, "fileDetails.documentUri.toString()");
        AttachmentDetails details = new AttachmentDetails(fileName, resolvedType, tagModel.size, checksum, uri);
        UploadState state = UploadState.NOT_STARTED;
        String str = removeTagAction.id;
        // The action's id becomes the attachment id, and every new attachment starts in
        // NOT_STARTED.
        return new SendAttachment(str, status, false, null, details, state, true);
    }

    public static final NavigationOptions buildConfig(BuilderAction block) {
        OptionsBuilder builder = new OptionsBuilder();
        block.invoke(builder);
        boolean singleTop = builder.singleTop;
        AnimationOptions animations = builder.animations;
        // Only singleTop, popUpToId, saveState and the enter and exit animations come from the
        // builder; the other two flags are fixed false and the last two values -1.
        return new NavigationOptions(singleTop, false, builder.popUpToId, false, builder.saveState, animations.enter, animations.exit, -1, -1);
    }
}
