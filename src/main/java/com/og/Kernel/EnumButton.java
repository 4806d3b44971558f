package com.og.Kernel;

/**
 * Marker interface of Button.
 */
public interface EnumButton
{
}
