package com.bratevo.bratevo.ui.component.share;

/**
 * Lets the singleton component implement NumberShareEntryPoint, so EntryPoints.get on the
 * application returns it.
 */
public interface HiltWrapper_NumberShareEntryPoint extends NumberShareEntryPoint {
}
