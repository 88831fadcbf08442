package nono.camera.view;

import android.support.v4.view.ch;

/**
 * Declares no members of its own. Implementers supply only the methods inherited from ch.
 */
public interface PageChangeListener extends ch {}
