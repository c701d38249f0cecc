package com.nordetix.filter.opengl.filter;

/**
 * One particle of a ParticleAnimationFilter: position, speed and spin in GL units, its texture
 * and the size of the bitmap that texture came from.
 */
class Particle {
	final ParticleAnimationFilter owner;
	float x, y, z;
	float speedX, speedY, speedZ;
	float rotation;
	float rotationSpeed;
	int textureId;
	int width, height;

	Particle(ParticleAnimationFilter owner) {
		this.owner = owner;
	}
}
