// Stand-in for the device's camera: a CameraX implementation (the part that camera-camera2 gives a
// device: CameraXConfig.Provider, camera factory, camera, surface manager and use case defaults) for a
// host that has no camera. The manifest names it as CameraX's default config provider, as
// camera-camera2's manifest names Camera2Config on a device, so ProcessCameraProvider.getInstance,
// bindToLifecycle, the app's Preview, ImageAnalysis and ImageCapture and their own pipelines run
// unchanged. Written for this app's camera screen (InsuranceCameraReadOutActivity) only:
// - one back camera whose frames are the one picture held before it (hold(file), a JPEG); every
//   format and size the use cases ask for is answered with its size, SIZE, which the picture must have;
//   its sensor is turned as a phone's is (90 degrees), so the picture is the card as a landscape frame;
// - while an ImageAnalysis (or Preview) is active, a camera thread hands it that picture as a JPEG
//   frame about ten times a second, through the use case's own image reader (the use case defaults
//   name this file's reader provider, so the frames reach the reader that the use case made);
// - a still capture (ImageCapture.takePicture) hands the capture pipeline that picture, which CameraX
//   then writes to the photo file itself.
// There is no sensor, no 3A, no zoom, torch or flash, and nothing is drawn into a preview surface.
package com.belmelin.host;

import android.content.Context;
import android.graphics.ImageFormat;
import android.graphics.Matrix;
import android.graphics.Rect;
import android.graphics.SurfaceTexture;
import android.media.Image;
import android.util.Range;
import android.util.Size;
import android.view.Surface;

import androidx.camera.core.CameraIdentifier;
import androidx.camera.core.CameraInfo;
import androidx.camera.core.CameraSelector;
import androidx.camera.core.CameraState;
import androidx.camera.core.CameraXConfig;
import androidx.camera.core.DynamicRange;
import androidx.camera.core.ExposureState;
import androidx.camera.core.ImageInfo;
import androidx.camera.core.ImageProxy;
import androidx.camera.core.ImageReaderProxyProvider;
import androidx.camera.core.ImmutableImageInfo;
import androidx.camera.core.UseCase;
import androidx.camera.core.ZoomState;
import androidx.camera.core.concurrent.CameraCoordinator;
import androidx.camera.core.impl.AttachedSurfaceInfo;
import androidx.camera.core.impl.CameraCaptureCallback;
import androidx.camera.core.impl.CameraControlInternal;
import androidx.camera.core.impl.CameraDeviceSurfaceManager;
import androidx.camera.core.impl.CameraFactory;
import androidx.camera.core.impl.CameraInfoInternal;
import androidx.camera.core.impl.CameraInternal;
import androidx.camera.core.impl.CaptureConfig;
import androidx.camera.core.impl.ConstantObservable;
import androidx.camera.core.impl.DeferrableSurface;
import androidx.camera.core.impl.EncoderProfilesProvider;
import androidx.camera.core.impl.ForwardingCameraControl;
import androidx.camera.core.impl.ImageAnalysisConfig;
import androidx.camera.core.impl.ImageCaptureConfig;
import androidx.camera.core.impl.ImageReaderProxy;
import androidx.camera.core.impl.LiveDataObservable;
import androidx.camera.core.impl.MutableOptionsBundle;
import androidx.camera.core.impl.Observable;
import androidx.camera.core.impl.Quirks;
import androidx.camera.core.impl.StreamSpec;
import androidx.camera.core.impl.SurfaceConfig;
import androidx.camera.core.impl.SurfaceStreamSpecQueryResult;
import androidx.camera.core.impl.TagBundle;
import androidx.camera.core.impl.Timebase;
import androidx.camera.core.impl.UseCaseConfig;
import androidx.camera.core.impl.UseCaseConfigFactory;
import androidx.camera.core.impl.utils.futures.Futures;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.google.common.util.concurrent.ListenableFuture;

import java.io.File;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.file.Files;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

public class HostCamera implements CameraXConfig.Provider {

    /** The camera's one resolution, for every format: 16:9 landscape, as a phone's sensor. */
    public static final Size SIZE = new Size(1280, 720);
    private static final String ID = "0";

    /** The JPEG before the lens; null: nothing is seen yet (no frames). */
    private static volatile byte[] picture;
    /** The image readers that the use cases made, by the surface the camera writes to. */
    private static final Map<Surface, Reader> readers = new ConcurrentHashMap<>();

    /** Holds the picture in [file] (a JPEG of SIZE) before the camera. */
    public static void hold(File file) throws IOException {
        picture = Files.readAllBytes(file.toPath());
    }

    @Override
    public CameraXConfig getCameraXConfig() {
        Camera camera = new Camera();
        return new CameraXConfig.Builder()
                .setCameraFactoryProvider((context, threads, limiter, timeout, config, calculator) -> new Factory(camera))
                .setDeviceSurfaceManagerProvider((context, manager, ids) -> new SurfaceManager())
                .setUseCaseConfigFactoryProvider(context -> (type, mode) -> {
                    MutableOptionsBundle defaults = MutableOptionsBundle.create();
                    defaults.insertOption(UseCaseConfig.OPTION_SESSION_CONFIG_UNPACKER, (resolution, config, builder) -> { });
                    defaults.insertOption(UseCaseConfig.OPTION_CAPTURE_CONFIG_UNPACKER, (config, builder) -> { });
                    ImageReaderProxyProvider provider = (width, height, format, queueDepth, usage) -> new Reader(width, height, queueDepth);
                    defaults.insertOption(ImageAnalysisConfig.OPTION_IMAGE_READER_PROXY_PROVIDER, provider);
                    defaults.insertOption(ImageCaptureConfig.OPTION_IMAGE_READER_PROXY_PROVIDER, provider);
                    return defaults;
                })
                .build();
    }

    /** The picture, to the reader behind each of [surfaces] (those that are not this camera's are left). */
    private static void expose(List<DeferrableSurface> surfaces) {
        byte[] seen = picture;
        for (DeferrableSurface surface : surfaces) {
            ListenableFuture<Surface> target = surface.getSurface();
            try {
                Reader reader = target.isDone() ? readers.get(target.get()) : null;
                if (reader != null && seen != null) {
                    reader.deliver(seen);
                }
            } catch (Exception closed) {
                // a surface closed meanwhile gets no frame
            }
        }
    }

    private static final class Factory implements CameraFactory {
        private final Camera camera;

        Factory(Camera camera) {
            this.camera = camera;
        }

        @Override public CameraInternal getCamera(String cameraId) { return camera; }
        @Override public Set<String> getAvailableCameraIds() { return Collections.singleton(ID); }
        @Override public CameraCoordinator getCameraCoordinator() { return new Coordinator(); }
        @Override public Object getCameraManager() { return null; }
        @Override public void onCameraIdsUpdated(List<String> cameraIds) { }

        @Override
        public Observable<List<CameraIdentifier>> getCameraPresenceSource() {
            return ConstantObservable.withValue(Collections.singletonList(CameraIdentifier.create(ID)));
        }
    }

    /** One camera at a time: no concurrent cameras. */
    private static final class Coordinator implements CameraCoordinator {
        private int mode = CAMERA_OPERATING_MODE_UNSPECIFIED;

        @Override public List<List<CameraSelector>> getConcurrentCameraSelectors() { return Collections.emptyList(); }
        @Override public List<CameraInfo> getActiveConcurrentCameraInfos() { return Collections.emptyList(); }
        @Override public void setActiveConcurrentCameraInfos(List<CameraInfo> cameraInfos) { }
        @Override public String getPairedConcurrentCameraId(String cameraId) { return null; }
        @Override public int getCameraOperatingMode() { return mode; }
        @Override public void setCameraOperatingMode(int mode) { this.mode = mode; }
        @Override public void addListener(ConcurrentCameraModeListener listener) { }
        @Override public void removeListener(ConcurrentCameraModeListener listener) { }
        @Override public void shutdown() { }
        @Override public void onCamerasUpdated(List<String> cameraIds) { }
    }

    /** Every stream gets SIZE. */
    private static final class SurfaceManager implements CameraDeviceSurfaceManager {
        @Override
        public SurfaceConfig transformSurfaceConfig(int mode, String cameraId, int format, Size size, androidx.camera.core.impl.StreamUseCase streamUseCase) {
            return SurfaceConfig.create(format == ImageFormat.JPEG ? SurfaceConfig.ConfigType.JPEG : SurfaceConfig.ConfigType.PRIV, SurfaceConfig.ConfigSize.PREVIEW);
        }

        @Override
        public SurfaceStreamSpecQueryResult getSuggestedStreamSpecs(int mode, String cameraId, List<AttachedSurfaceInfo> attached,
                Map<UseCaseConfig<?>, List<Size>> newSizes, boolean stabilization, boolean video, boolean featureCombo, boolean maxFrameRate) {
            Map<UseCaseConfig<?>, StreamSpec> specs = new HashMap<>();
            for (UseCaseConfig<?> config : newSizes.keySet()) {
                specs.put(config, StreamSpec.builder(SIZE).build());
            }
            return new SurfaceStreamSpecQueryResult(specs, Collections.emptyMap(), 30);
        }

        @Override public void onCamerasUpdated(List<String> cameraIds) { }
    }

    /** The back camera: streams while a use case with a repeating surface is active; takes stills. */
    private static final class Camera implements CameraInternal {
        private final Set<UseCase> active = Collections.synchronizedSet(new LinkedHashSet<>());
        private final LiveDataObservable<State> state = new LiveDataObservable<>();
        private final Info info = new Info();
        private final ScheduledExecutorService sensor = Executors.newSingleThreadScheduledExecutor(runnable -> {
            Thread thread = new Thread(runnable, "host-camera");
            thread.setDaemon(true);
            return thread;
        });

        private final CameraControlInternal control = new ForwardingCameraControl(CameraControlInternal.DEFAULT_EMPTY_INSTANCE) {
            @Override
            public ListenableFuture<List<Void>> submitStillCaptureRequests(List<CaptureConfig> captureConfigs, int captureMode, int flashType) {
                for (CaptureConfig capture : captureConfigs) {
                    expose(capture.getSurfaces());
                }
                return Futures.immediateFuture(new ArrayList<>(Collections.nCopies(captureConfigs.size(), (Void) null)));
            }
        };

        Camera() {
            state.postValue(State.CLOSED);
            sensor.scheduleWithFixedDelay(() -> {
                for (UseCase useCase : active.toArray(new UseCase[0])) {
                    expose(useCase.getSessionConfig().getRepeatingCaptureConfig().getSurfaces());
                }
            }, 100, 100, TimeUnit.MILLISECONDS);
        }

        @Override public void open() { state.postValue(State.OPEN); }
        @Override public void close() { state.postValue(State.CLOSED); }
        @Override public ListenableFuture<Void> release() { return Futures.immediateFuture(null); }
        @Override public Observable<State> getCameraState() { return state; }
        @Override public CameraControlInternal getCameraControlInternal() { return control; }
        @Override public CameraInfoInternal getCameraInfoInternal() { return info; }
        @Override public void onUseCaseActive(UseCase useCase) { active.add(useCase); }
        @Override public void onUseCaseInactive(UseCase useCase) { active.remove(useCase); }
        @Override public void onUseCaseUpdated(UseCase useCase) { }
        @Override public void onUseCaseReset(UseCase useCase) { }

        /** The capture session starts at once (on the main thread, as CameraX binds). */
        @Override
        public void attachUseCases(Collection<UseCase> useCases) {
            open();
            for (UseCase useCase : useCases) {
                useCase.onSessionStart();
            }
        }

        @Override
        public void detachUseCases(Collection<UseCase> useCases) {
            active.removeAll(useCases);
            for (UseCase useCase : useCases) {
                useCase.onSessionStop();
            }
        }
    }

    private static final class Info implements CameraInfoInternal {
        @Override public String getCameraId() { return ID; }
        @Override public int getLensFacing() { return CameraSelector.LENS_FACING_BACK; }
        /** A phone's back camera: its sensor is mounted turned by 90 degrees to the upright screen. */
        @Override public int getSensorRotationDegrees() { return 90; }
        @Override public int getSensorRotationDegrees(int relativeRotation) { return (90 - 90 * relativeRotation + 360) % 360; }
        @Override public boolean hasFlashUnit() { return false; }
        @Override public LiveData<Integer> getTorchState() { return new MutableLiveData<>(0); }
        @Override public LiveData<ZoomState> getZoomState() { return new MutableLiveData<>(); }
        @Override public ExposureState getExposureState() { return null; }
        @Override public LiveData<CameraState> getCameraState() { return new MutableLiveData<>(CameraState.create(CameraState.Type.OPEN)); }
        @Override public String getImplementationType() { return "HostCamera"; }
        @Override public Object getCameraCharacteristics() { return null; }
        @Override public Object getPhysicalCameraCharacteristics(String physicalCameraId) { return null; }
        @Override public void addSessionCaptureCallback(Executor executor, CameraCaptureCallback callback) { }
        @Override public void removeSessionCaptureCallback(CameraCaptureCallback callback) { }
        @Override public Quirks getCameraQuirks() { return new Quirks(new ArrayList<>()); }
        @Override public EncoderProfilesProvider getEncoderProfilesProvider() { return EncoderProfilesProvider.EMPTY; }
        @Override public Timebase getTimebase() { return Timebase.UPTIME; }
        @Override public Set<Integer> getSupportedOutputFormats() { return Set.of(ImageFormat.JPEG, ImageFormat.YUV_420_888, ImageFormat.PRIVATE); }
        @Override public List<Size> getSupportedResolutions(int format) { return Collections.singletonList(SIZE); }
        @Override public List<Size> getSupportedHighResolutions(int format) { return Collections.emptyList(); }
        @Override public Set<DynamicRange> getSupportedDynamicRanges() { return Collections.singleton(DynamicRange.SDR); }
        @Override public boolean isHighSpeedSupported() { return false; }
        @Override public Set<Range<Integer>> getSupportedHighSpeedFrameRateRanges() { return Collections.emptySet(); }
        @Override public Set<Range<Integer>> getSupportedHighSpeedFrameRateRangesFor(Size size) { return Collections.emptySet(); }
        @Override public List<Size> getSupportedHighSpeedResolutions() { return Collections.emptyList(); }
        @Override public List<Size> getSupportedHighSpeedResolutionsFor(Range<Integer> fpsRange) { return Collections.emptyList(); }
        @Override public Rect getSensorRect() { return new Rect(0, 0, SIZE.getWidth(), SIZE.getHeight()); }
        @Override public boolean isPreviewStabilizationSupported() { return false; }
        @Override public boolean isVideoStabilizationSupported() { return false; }
    }

    /**
     * An image reader that a use case made: it takes the camera's JPEG frames while it has room for
     * them (at most maxImages not closed), as ImageReader does, and tells its listener of each.
     */
    private static final class Reader implements ImageReaderProxy {
        private final int width;
        private final int height;
        private final int maxImages;
        private final Surface surface = new Surface(new SurfaceTexture(0));
        private final ArrayDeque<Frame> queued = new ArrayDeque<>();
        private int open;
        private OnImageAvailableListener listener;
        private Executor executor;

        Reader(int width, int height, int maxImages) {
            this.width = width;
            this.height = height;
            this.maxImages = maxImages;
            readers.put(surface, this);
        }

        void deliver(byte[] jpeg) {
            OnImageAvailableListener told;
            Executor on;
            synchronized (this) {
                if (listener == null || open >= maxImages) {
                    return;
                }
                open++;
                queued.add(new Frame(this, jpeg));
                told = listener;
                on = executor;
            }
            on.execute(() -> told.onImageAvailable(this));
        }

        synchronized void closed() {
            open--;
        }

        @Override
        public synchronized ImageProxy acquireLatestImage() {
            while (queued.size() > 1) {
                queued.poll().close();
            }
            return queued.poll();
        }

        @Override public synchronized ImageProxy acquireNextImage() { return queued.poll(); }
        @Override public int getHeight() { return height; }
        @Override public int getWidth() { return width; }
        @Override public int getImageFormat() { return ImageFormat.JPEG; }
        @Override public int getMaxImages() { return maxImages; }
        @Override public Surface getSurface() { return surface; }

        @Override
        public synchronized void setOnImageAvailableListener(OnImageAvailableListener listener, Executor executor) {
            this.listener = listener;
            this.executor = executor;
        }

        @Override public synchronized void clearOnImageAvailableListener() { listener = null; }

        @Override
        public synchronized void close() {
            readers.remove(surface);
            listener = null;
            queued.clear();
        }
    }

    /** A JPEG frame of the reader's size, as the sensor gave it. */
    private static final class Frame implements ImageProxy {
        private final Reader reader;
        private final ByteBuffer jpeg;
        private final ImageInfo info = ImmutableImageInfo.create(TagBundle.emptyBundle(), System.nanoTime(), 0, new Matrix(), 0);
        private Rect crop;
        private boolean closed;

        Frame(Reader reader, byte[] jpeg) {
            this.reader = reader;
            this.jpeg = ByteBuffer.wrap(jpeg);
            this.crop = new Rect(0, 0, reader.getWidth(), reader.getHeight());
        }

        @Override
        public synchronized void close() {
            if (!closed) {
                closed = true;
                reader.closed();
            }
        }

        @Override public Rect getCropRect() { return crop; }
        @Override public void setCropRect(Rect rect) { crop = rect == null ? new Rect(0, 0, getWidth(), getHeight()) : rect; }
        @Override public int getFormat() { return ImageFormat.JPEG; }
        @Override public int getHeight() { return reader.getHeight(); }
        @Override public int getWidth() { return reader.getWidth(); }
        @Override public ImageInfo getImageInfo() { return info; }
        @Override public Image getImage() { return null; }

        @Override
        public PlaneProxy[] getPlanes() {
            return new PlaneProxy[] {new PlaneProxy() {
                @Override public int getRowStride() { return 0; }
                @Override public int getPixelStride() { return 0; }
                @Override public ByteBuffer getBuffer() { return jpeg; }
            }};
        }
    }
}
