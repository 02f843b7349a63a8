/*
 * Private constants for a deeplink key and for fallback image sizes, which match the literal sizes
 * used in ProductDto.
 */
package com.callaria.android.data.entity.dto

private const val DEEPLINK_KEY = "deeplink"
private const val FALLBACK_IMAGE_WIDTH = 525
private const val FALLBACK_IMAGE_WIDTH_HERO = 1065
private const val FALLBACK_IMAGE_HEIGHT = 700
private const val FALLBACK_IMAGE_HEIGHT_HERO = 1420
