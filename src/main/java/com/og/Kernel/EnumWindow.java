package com.og.Kernel;

/**
 * Marker interface of OGWindow.
 */
public interface EnumWindow
{
}
