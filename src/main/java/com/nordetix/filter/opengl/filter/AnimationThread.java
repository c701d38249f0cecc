/*
 * Background ticker that moves the owner's particles about every 16 ms until interrupted. Each
 * tick adds a sixtieth of each speed, so speeds are in clip-space units per second at 60 ticks.
 */
package com.nordetix.filter.opengl.filter;

class AnimationThread extends Thread {
    final ParticleAnimationFilter owner;
    private boolean stopped = false;

    AnimationThread(ParticleAnimationFilter animationFilter) {
        owner = animationFilter;
    }

    @Override
    public void run() {
        super.run();
        while (!stopped) {
            // 按60帧每秒推进粒子位置和角度,超出范围后回到-1
            for (Particle particle : owner.particles) {
                particle.x += particle.speedX / 60.0f;
                particle.y += particle.speedY / 60.0f;
                particle.z += particle.speedZ / 60.0f;
                particle.rotation += particle.rotationSpeed / 60.0f;
                particle.rotation = particle.rotation % 360;
                // Wraps to -1 on reaching 1. With speedY 0.3, each tick adds 0.005, so going from
                // -1 to 1 takes 400 ticks. Only the upper edge is checked.
                if (particle.y >= 1.0f) {
                    particle.y = -1.0f;
                }
                if (particle.x >= 1.0f) {
                    particle.x = -1.0f;
                }
                if (particle.z >= 1.0f) {
                    particle.z = -1.0f;
                }
            }
            // An interrupt ends the loop and lets the thread finish.
            try {
                sleep(16);
            } catch (InterruptedException e) {
                stopped = true;
                interrupt();
            }
        }
    }

    public boolean isStopped() {
        return stopped;
    }
}
