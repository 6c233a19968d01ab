/*
 * Holds the mutable directory name used for theme images.
 */
package com.ixrovel.customtheme

var themeImagesDir = ".THEME_IMAGES"
