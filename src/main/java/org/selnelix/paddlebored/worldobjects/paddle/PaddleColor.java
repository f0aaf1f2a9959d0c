/*
 * Enumerates three paddle colors; their order fixes each constant's ordinal.
 */
package org.selnelix.paddlebored.worldobjects.paddle;

public enum PaddleColor
{
	GREEN,
	YELLOW,
	RED;
}
