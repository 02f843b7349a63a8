package ui;

import android.content.res.Resources;

/**
 * Something that holds resources: the fragments that implement ErrorCardDelegate (a Fragment's own
 * getResources() answers it).
 */
public interface ResourceHost {
  Resources getResources();
}
