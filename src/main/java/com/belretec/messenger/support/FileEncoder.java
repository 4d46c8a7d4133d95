/*
 * Singleton encoder that writes a named file as two fields, filename and contents, into an encoder
 * context. encode casts its arguments, so it expects a NamedFileImpl and an ObjectEncoderContext
 * and throws ClassCastException for anything else.
 */
package com.belretec.messenger.support;

public final class FileEncoder implements ErrorHandler
{
    public static final FileEncoder INSTANCE;
    public static final FieldDescriptor FILENAME_KEY;
    public static final FieldDescriptor CONTENTS_KEY;
    
    static {
        INSTANCE = new FileEncoder();
        FILENAME_KEY = FieldDescriptor.of("filename");
        CONTENTS_KEY = FieldDescriptor.of("contents");
    }
    
    @Override
    public final void encode(final Object o, final Object o2) {
        final NamedFile namedFile = (NamedFile)o;
        final ObjectEncoderContext context = (ObjectEncoderContext)o2;
        final NamedFileImpl file = (NamedFileImpl)namedFile;
        context.add(FileEncoder.FILENAME_KEY, file.filename);
        context.add(FileEncoder.CONTENTS_KEY, file.contents);
    }
}
