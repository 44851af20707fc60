package ae.d4y.d4youapp.player;

import ae.d4y.d4youapp.egl.GlVideoRenderer;
import ae.d4y.d4youapp.egl.filter.GlFilter;

import android.content.Context;
import android.opengl.GLSurfaceView;
import android.util.AttributeSet;
import android.view.Surface;

import androidx.annotation.NonNull;

import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.video.VideoSize;

import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.opengles.GL10;

/**
 * Shows an ExoPlayer's video through a {@link GlFilter}: the player decodes into a texture of this
 * view's GL thread, which draws each new frame with the filter. The view takes the video's aspect
 * ratio as {@link PlayerScaleType} says.
 */
public class GPUPlayerView extends GLSurfaceView implements Player.Listener {

    private SimpleExoPlayer player;
    private PlayerScaleType playerScaleType = PlayerScaleType.RESIZE_FIT_WIDTH;
    private float videoAspect = 1f;
    private GlFilter glFilter;
    private final FrameRenderer frameRenderer = new FrameRenderer();

    public GPUPlayerView(Context context) {
        this(context, null);
    }

    public GPUPlayerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setEGLContextClientVersion(2);
        setRenderer(frameRenderer);
        setRenderMode(RENDERMODE_WHEN_DIRTY);
    }

    public GPUPlayerView setSimpleExoPlayer(SimpleExoPlayer player) {
        if (this.player != null) {
            this.player.removeListener(this);
            this.player.clearVideoSurface();
        }
        this.player = player;
        if (player != null) {
            player.addListener(this);
            queueEvent(frameRenderer::attachPlayer);
        }
        return this;
    }

    public void setGlFilter(GlFilter glFilter) {
        this.glFilter = glFilter;
        queueEvent(() -> frameRenderer.setFilter(glFilter));
        requestRender();
    }

    public void setPlayerScaleType(PlayerScaleType playerScaleType) {
        this.playerScaleType = playerScaleType;
        requestLayout();
    }

    /** Detaches the player and frees the GL objects; the view shows nothing afterwards. */
    public void release() {
        if (player != null) {
            player.removeListener(this);
            player.clearVideoSurface();
            player = null;
        }
        queueEvent(frameRenderer::release);
    }

    @Override
    public void onVideoSizeChanged(@NonNull VideoSize videoSize) {
        if (videoSize.width == 0 || videoSize.height == 0) return;
        boolean rotated = videoSize.unappliedRotationDegrees == 90 || videoSize.unappliedRotationDegrees == 270;
        float aspect = videoSize.width * videoSize.pixelWidthHeightRatio / videoSize.height;
        videoAspect = rotated ? 1f / aspect : aspect;
        requestLayout();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int width = getMeasuredWidth();
        int height = getMeasuredHeight();
        switch (playerScaleType) {
            case RESIZE_FIT_WIDTH:
                height = (int) (width / videoAspect);
                break;
            case RESIZE_FIT_HEIGHT:
                width = (int) (height * videoAspect);
                break;
            default:
                break;
        }
        setMeasuredDimension(width, height);
    }

    /** Runs on the GL thread. */
    private class FrameRenderer implements GLSurfaceView.Renderer {
        private GlVideoRenderer renderer;
        private Surface surface;
        private int width;
        private int height;

        @Override
        public void onSurfaceCreated(GL10 gl, EGLConfig config) {
            // A new EGL context (first start or after onPause) holds none of the old GL objects.
            if (renderer != null) renderer.getSurfaceTexture().release();
            if (surface != null) surface.release();
            renderer = new GlVideoRenderer();
            renderer.setFilter(glFilter);
            renderer.getSurfaceTexture().setOnFrameAvailableListener(texture -> requestRender());
            surface = new Surface(renderer.getSurfaceTexture());
            attachPlayer();
        }

        @Override
        public void onSurfaceChanged(GL10 gl, int width, int height) {
            this.width = width;
            this.height = height;
        }

        @Override
        public void onDrawFrame(GL10 gl) {
            if (renderer != null && width > 0 && height > 0) renderer.draw(width, height, 1f, 1f);
        }

        void attachPlayer() {
            Surface videoSurface = surface;
            if (videoSurface == null) return;
            post(() -> {
                if (player != null) player.setVideoSurface(videoSurface);
            });
        }

        void setFilter(GlFilter filter) {
            if (renderer != null) renderer.setFilter(filter);
        }

        void release() {
            if (renderer != null) renderer.release();
            if (surface != null) surface.release();
            renderer = null;
            surface = null;
        }
    }
}
