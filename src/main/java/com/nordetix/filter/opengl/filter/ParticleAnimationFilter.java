/*
 * Draws a particle effect. Each frame it renders every particle into an offscreen framebuffer with
 * additive blending, then hands that framebuffer's texture to the frame-animation superclass
 * through setCurrentTexture and draws as usual. Setup runs in order: createParticles(n), then
 * setBitmaps(...), whose texture upload is deferred to the first onDraw on the GL thread.
 * onViewChange() sizes the framebuffer, and updateCrop() starts the AnimationThread that moves the
 * particles the renderer reads. destroy() releases the textures, the blend filter and the
 * framebuffer, and interrupts that thread.
 */
package com.nordetix.filter.opengl.filter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.opengl.GLES20;

import com.nordetix.filter.opengl.R;
import com.nordetix.filter.opengl.utils.TextureUtils;

import java.io.IOException;
import java.nio.FloatBuffer;
import java.util.Random;

@SuppressLint("WrongCall")
public class ParticleAnimationFilter extends FrameAnimationFilter {
    Bitmap colorBitmap;
    private int viewWidth2, viewHeight2;
    private NoOpFilter blendFilter;
    Particle[] particles;
    int[] textureIds2;
    private final int maxParticleCount = 1000;
    private BitmapArrayLoadTask bitmapTask;
    private AnimationThread animationThread;
    private int framebufferTextureId;
    private int framebufferId;
    private final int frameRate = 60;
    private QuadVertexHolder renderer=new QuadVertexHolder();
    public ParticleAnimationFilter(Context context, String vertexShader) throws IOException {
        super(vertexShader);
        colorBitmap = BitmapFactory.decodeResource(context.getResources(), R.drawable.animation_color_multiply_red);
        // The blend program draws one particle at a time, using the pass-through vertex shader.
        blendFilter = new TextureTransformFilter(this, AbstractGlFilter.NO_FILTER_VERTEX_SHADER,
                TextureUtils.loadFragmentShader(context, R.raw.animation_blend_fragment_shader));
    }

    @Override
    public void init() {
        super.init();
        blendFilter.init();
    }

    public void createParticles(int num) {
        // Replaces the array; the animation thread and renderParticles read whichever array is
        // current.
        particles = new Particle[num];
        for (int i = 0; i < num; i++) {
            particles[i] = new Particle(this);
        }
    }

    public void setBitmaps(Bitmap... bitmaps) {
        // Only sizes the id array and queues the load; no GL work happens until onDraw runs the
        // task.
        textureIds2 = new int[bitmaps.length];
        bitmapTask = new BitmapArrayLoadTask(this);
        bitmapTask.bitmaps = bitmaps;
    }

    void assignParticleTextures(Bitmap[] bitmaps) {
        Random random = new Random();
        for (Particle particle : particles) {
            // One random bitmap per particle, so textureIds2 and bitmaps must be the same length
            // and particles non-empty. Positions fall in [-1,1), rotation in [0,360),
            // rotationSpeed from 0 to 89, and speedY and speedZ in [0,0.5]; speedX is not set
            // here.
            int random1 = random.nextInt(textureIds2.length);
            Bitmap bitmap = bitmaps[random1];
            particle.textureId = textureIds2[random1];
            particle.width = bitmap.getWidth();
            particle.height = bitmap.getHeight();
            particle.x = random.nextFloat() * 2 - 1;
            particle.y = random.nextFloat() * 2 - 1;
            particle.z = random.nextFloat() * 2 - 1;
            particle.rotation = random.nextFloat() * 360;
            particle.rotationSpeed = random.nextInt(90);
            particle.speedY = Math.abs(random.nextFloat() - 0.5f);
            particle.speedZ = Math.abs(random.nextFloat() - 0.5f);
        }
        // The quad scale comes from the first particle's bitmap only.
        renderer.setScale(particles[0].width, particles[0].height);
    }

    @Override
    public void destroy() {
        super.destroy();
        if (textureIds2 != null) {
            TextureUtils.deleteTextures(textureIds2);
        }
        blendFilter.destroy();
        // Deletes the framebuffer and its texture.
        updateBuffer();
        if (animationThread != null) {
            animationThread.interrupt();
        }
    }

    public void updateCrop() {
        // Starts a thread only if none exists or the last one stopped after an interrupt.
        if (animationThread == null || animationThread.isStopped()) {
            animationThread = new AnimationThread(this);
            animationThread.start();
        }
    }

    /***
     * 设置界面大小
     * @param width
     * @param height
     */
    @Override
    public void onViewChange(int width, int height) {
        super.onViewChange(width, height);
        viewWidth2 = width;
        viewHeight2 = height;
        blendFilter.onViewChange(width, height);
        renderer.setSize(width,height);
        // The old framebuffer is deleted before a new one is made at the new view size.
        updateBuffer();
        createFramebuffer();
    }

    private void updateBuffer() {
        TextureUtils.deleteFramebufferAndTexture(framebufferId, framebufferTextureId);
    }

    private void createFramebuffer() {
        int[] frames = TextureUtils.createFramebufferAndTexture(viewWidth2, viewHeight2);
        // frames[0] is the framebuffer and frames[1] its colour texture.
        framebufferId = frames[0];
        framebufferTextureId = frames[1];
    }

    /**
     * 在这个方法里进行绘画
     *
     * @param texture
     * @param vertexBuffer
     * @param textureBuffer
     */
    @Override
    public void onDraw(int texture, FloatBuffer vertexBuffer, FloatBuffer textureBuffer) {
        // Runs the queued bitmap load once, on the GL thread, then drops it.
        if(bitmapTask!=null){
            bitmapTask.run();
            bitmapTask=null;
        }
        // 1、把粒子贴图绘制到framebuffer上
        renderParticles();
        //设置当前新的纹理动画片段纹理
        // 2、把得到的framebuffer的纹理绘制到屏幕上去
        setCurrentTexture(framebufferTextureId);
        super.onDraw(texture, vertexBuffer, textureBuffer);
    }

    /**
     * 把粒子绘制到fb上
     */
    private void renderParticles() {
        // Draws into the offscreen target; binding 0 at the end returns to the default framebuffer
        // for super.onDraw.
        GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, framebufferId);
        //开启混合
        GLES20.glEnable(GLES20.GL_BLEND);
        // SRC_ALPHA, ONE adds each particle's alpha-weighted colour, so overlaps brighten instead
        // of covering each other.
        GLES20.glBlendFunc(GLES20.GL_SRC_ALPHA, GLES20.GL_ONE);
        // Cleared to opaque black each frame so the last frame's particles do not remain.
        GLES20.glClearColor(0f, 0f, 0f, 1f);
        GLES20.glClear(GLES20.GL_COLOR_BUFFER_BIT | GLES20.GL_DEPTH_BUFFER_BIT);
        for (Particle particle : particles) {
            renderer.draw(blendFilter, particle);
        }
        GLES20.glDisable(GLES20.GL_BLEND);
        GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, 0);
    }

}
