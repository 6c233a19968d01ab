package com.ixrovel.music.ytube;

/**
 * Declares no members, so it carries no state or behaviour.
 */
public class YoutubeAPIMethods {

}
