/*
 * Camera use case that feeds frames to an analyzer. The constructor picks the analyzer from the
 * backpressure option and copies the output format and rotation flag onto it. Each suggested
 * resolution rebuilds the session through createPipeline. createPipeline creates an input
 * ImageReader and, when a format conversion, rotation or pixel shift requires it, a second
 * processing reader. It attaches the analyzer as the reader listener, replaces the previous output
 * surface and returns a session builder. onDetached closes that surface and resets the analyzer.
 * createPipeline and onDetached both begin with PhotoStepsUriResolver.checkMainThread.
 */
package com.belretec.messenger.support;

import android.media.ImageReader;
import android.util.Size;

import java.util.concurrent.Executor;

public final class ImageAnalysisUseCase extends CameraUseCase {
    public final AnalyzerBase analyzer;
    public ReaderHandle imageReader;
    public final Object lock = new Object();
    public static final CameraConfigs DEFAULT_CONFIG = new CameraConfigs();
    public SurfaceOutputSpec processor;

    public ImageAnalysisUseCase(FontConfigHolder fontConfigHolder) {
        super(fontConfigHolder);
        FontConfigHolder fontConfigHolder2 = (FontConfigHolder) this.currentConfig;
        // A backpressure value of 1 selects BlockingAnalyzer. Any other value, including the
        // default 0, selects an analyzer on the configured background executor, which defaults to
        // the high-priority executor.
        if (((Integer) fontConfigHolder2.retrieveOption(FontConfigHolder.OPTION_BACKPRESSURE, 0)).intValue() == 1) {
            this.analyzer = new BlockingAnalyzer();
        } else {
            PriorityExecutor defaultExecutor = AppHolder.highPriorityExecutor();
            this.analyzer = new CameraSessionHost((Executor) fontConfigHolder.retrieveOption(ThreadConfig.OPTION_BACKGROUND_EXECUTOR, defaultExecutor));
        }
        this.analyzer.outputFormat = getImageFormat();
        this.analyzer.rotationEnabled = ((Boolean) ((FontConfigHolder) this.currentConfig).retrieveOption(FontConfigHolder.OPTION_ROTATION_ENABLED, Boolean.FALSE)).booleanValue();
    }

    public final int getImageFormat() {
        // Falls back to 1 when the output-format option is unset.
        return ((Integer) ((FontConfigHolder) this.currentConfig).retrieveOption(FontConfigHolder.OPTION_OUTPUT_FORMAT, 1)).intValue();
    }

    @Override
    public final void onAttached() {
        this.analyzer.attached = true;
    }

    @Override
    public final void onDetached() {
        PhotoStepsUriResolver.checkMainThread();
        SurfaceConfigBase surfaceConfigBase = this.processor;
        // The surface is closed and forgotten, so a later createPipeline does not close it a
        // second time.
        if (surfaceConfigBase != null) {
            surfaceConfigBase.close();
            this.processor = null;
        }
        AnalyzerBase analyzerBase = this.analyzer;
        analyzerBase.attached = false;
        analyzerBase.clearState();
    }

    @Override
    public final SettingKeys onMergeConfig(CameraInfoData cameraInfo, ConfigBuilder builder) {
        Boolean bool = (Boolean) ((FontConfigHolder) this.currentConfig).retrieveOption(FontConfigHolder.OPTION_PIXEL_SHIFT, null);
        boolean hasQuirk = cameraInfo.quirks.contains(PixelShiftQuirk.class);
        // An explicit pixel-shift option wins. Without one, the feature is on only when the camera
        // reports PixelShiftQuirk; for example, an unset option with the quirk present gives true.
        this.analyzer.pixelShiftEnabled = bool != null ? bool.booleanValue() : hasQuirk;
        synchronized (this.lock) {
        }
        return builder.build();
    }

    @Override
    public final Size onSuggestedResolutionUpdated(Size size) {
        FontConfigHolder fontConfigHolder = (FontConfigHolder) this.currentConfig;
        // The session is rebuilt for every suggested size, and the size is returned unchanged.
        updateSessionConfig(createPipeline(getCameraId(), fontConfigHolder, size).build());
        return size;
    }

    @Override
    public final String toString() {
        return "ImageAnalysis:".concat(getName());
    }

    @Override
    public final SettingKeys getDefaultConfig(boolean z, Resolver2 resolver2) {
        MergeableOptions options = resolver2.getConfig(CaptureType.IMAGE_ANALYSIS, 1);
        // When z is true, the defaults in CameraConfigs.CONFIG are merged in. A null result yields
        // no default config.
        if (z) {
            DEFAULT_CONFIG.getClass();
            options = MergeableOptions.merge(options, CameraConfigs.CONFIG);
        }
        if (options == null) {
            return null;
        }
        return new FontConfigHolder(SettingsUtil.from(((AnalysisConfigBuilder) getConfigBuilder(options)).mutableConfig));
    }

    @Override
    public final ConfigBuilder getConfigBuilder(MergeableOptions mergeableOptions) {
        return new AnalysisConfigBuilder(ConfigOptions2.copyOf(mergeableOptions));
    }

    public final SessionConfigBuilder createPipeline(String cameraId, FontConfigHolder config, Size size) {
        PhotoStepsUriResolver.checkMainThread();
        PriorityExecutor defaultExecutor = AppHolder.highPriorityExecutor();
        Executor executor = (Executor) config.retrieveOption(ThreadConfig.OPTION_BACKGROUND_EXECUTOR, defaultExecutor);
        executor.getClass();
        int maxImages;
        // The reader queue depth is the queue-depth option (default 6) when backpressure is 1, and
        // a fixed 4 otherwise.
        if (((Integer) ((FontConfigHolder) this.currentConfig).retrieveOption(FontConfigHolder.OPTION_BACKPRESSURE, 0)).intValue() == 1) {
            maxImages = (Integer) ((FontConfigHolder) this.currentConfig).retrieveOption(FontConfigHolder.OPTION_QUEUE_DEPTH, 6);
        } else {
            maxImages = 4;
        }
        OptionKey readerProviderKey = FontConfigHolder.OPTION_READER_PROVIDER;
        ManagedImageReader processingReader = null;
        if (config.retrieveOption(readerProviderKey, null) != null) {
            throw new ClassCastException();
        }
        ImageReader reader = ImageReader.newInstance(size.getWidth(), size.getHeight(), this.currentConfig.getInputFormat(), maxImages);
        ManagedImageReader inputReader = new ManagedImageReader(new ImageReaderAdapter(reader));
        boolean swapDimensions = false;
        if (getCamera() != null) {
            CameraHandle camera = getCamera();
            if ((Boolean) ((FontConfigHolder) this.currentConfig).retrieveOption(FontConfigHolder.OPTION_ROTATION_ENABLED, Boolean.FALSE)
                    && getRelativeRotation(camera) % 180 != 0) {
                swapDimensions = true;
            }
        }
        int width = swapDimensions ? size.getHeight() : size.getWidth();
        int height = swapDimensions ? size.getWidth() : size.getHeight();
        // A requested image format of 2 maps to output format 1. Any other requested format maps
        // to output format 35.
        int outputFormat = getImageFormat() == 2 ? 1 : 35;
        // A format conversion is needed only when the input format is 35 and the requested image
        // format is 2.
        boolean convertsFormat = this.currentConfig.getInputFormat() == 35 && getImageFormat() == 2;
        // Extra processing is needed only for input format 35, and only if the camera's relative
        // rotation is non-zero or the pixel-shift option is explicitly TRUE.
        boolean needsProcessing = this.currentConfig.getInputFormat() == 35
                && (getCamera() != null && getRelativeRotation(getCamera()) != 0
                        || Boolean.TRUE.equals((Boolean) ((FontConfigHolder) this.currentConfig).retrieveOption(FontConfigHolder.OPTION_PIXEL_SHIFT, null)));
        if (convertsFormat || needsProcessing) {
            // The processing reader uses the possibly swapped dimensions and the same image limit
            // as the input reader.
            ImageReader processingImageReader = ImageReader.newInstance(width, height, outputFormat, inputReader.getMaxImages());
            processingReader = new ManagedImageReader(new ImageReaderAdapter(processingImageReader));
        }
        if (processingReader != null) {
            AnalyzerBase analyzerBase = this.analyzer;
            // The analyzer's processingReader is set under the analyzer's own lock.
            synchronized (analyzerBase.lock) {
                analyzerBase.processingReader = processingReader;
            }
        }
        CameraHandle camera = getCamera();
        if (camera != null) {
            // The rotation stays at its previous value when no camera is bound.
            this.analyzer.relativeRotation = getRelativeRotation(camera);
        }
        inputReader.setListener(this.analyzer, executor);
        SessionConfigBuilder sessionBuilder = SessionConfigBuilder.createFrom(config);
        SurfaceConfigBase previousSurface = this.processor;
        // Any surface from a previous pipeline is closed before this one replaces it.
        if (previousSurface != null) {
            previousSurface.close();
        }
        this.processor = new SurfaceOutputSpec(inputReader.getSurface(), size, this.currentConfig.getInputFormat());
        // When the new surface terminates, a PairedRunnable receives both readers and runs on the
        // main-thread executor.
        ParcelWriter.wrap(this.processor.terminationFuture).addListener(new PairedRunnable(inputReader, 22, processingReader), AppHolder.mainThreadExecutor());
        sessionBuilder.addSurface(this.processor);
        // Session errors are reported to a CameraTask that captures this use case, the camera id,
        // the config and the size.
        sessionBuilder.errorListeners.add(new CameraTask(this, cameraId, config, size, 0));
        return sessionBuilder;
    }
}
