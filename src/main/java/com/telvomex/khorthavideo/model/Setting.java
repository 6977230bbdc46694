/*
 * Declares an empty model type with no fields or methods of its own.
 */
package com.telvomex.khorthavideo.model;

public class Setting {
}
