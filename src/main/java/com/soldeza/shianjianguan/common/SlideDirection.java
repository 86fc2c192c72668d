/*
 * Three slide directions, with NO_SLIDE for no movement.
 */
package com.soldeza.shianjianguan.common;

/**
 * 滑动方向
 */
public enum SlideDirection {
    RIGHT, LEFT, NO_SLIDE;
}
