/*
 * Pointer callbacks giving each pointer's id and coordinates on down and move, then a gesture-end
 * notice.
 */
package com.nordetix.nocrop.widget;

public interface TouchTransformListener {

  void onPointerDown(int id, float x, float y);

  void onPointerMove(int id, float x, float y);

  void onGestureEnd();
}
