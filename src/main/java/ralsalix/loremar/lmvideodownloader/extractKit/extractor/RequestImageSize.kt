/*
 * Requests the image resource's URL via httpService with the extractor's shared headers.
 */
package ralsalix.loremar.lmvideodownloader.extractKit.extractor

import ralsalix.loremar.lmvideodownloader.extractKit.dataholders.ImageResource

internal suspend fun Extractor.requestImageSize(resource: ImageResource) = httpService.getRequest(
    resource.url, headers
)
