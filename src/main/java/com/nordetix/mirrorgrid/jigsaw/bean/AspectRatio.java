/*
 * Mutable integer pair holding a numerator and a denominator, both starting at 1.
 */
package com.nordetix.mirrorgrid.jigsaw.bean;

public class AspectRatio
{
	private int numerator = 1;
	private int denominator = 1;

	public int getNumerator()
	{
		return numerator;
	}
	public void setNumerator(int numerator)
	{
		this.numerator = numerator;
	}
	public int getDenominator()
	{
		return denominator;
	}
	public void setDenominator(int denominator)
	{
		this.denominator = denominator;
	}
}
