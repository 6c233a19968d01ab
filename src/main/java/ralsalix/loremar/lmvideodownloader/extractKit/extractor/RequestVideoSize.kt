/*
 * Requests the video resource's URL via httpService with the extractor's shared headers.
 */
package ralsalix.loremar.lmvideodownloader.extractKit.extractor

import ralsalix.loremar.lmvideodownloader.extractKit.dataholders.VideoResource

internal suspend fun Extractor.requestVideoSize(resource: VideoResource) = httpService.getRequest(
    resource.url, headers
)
