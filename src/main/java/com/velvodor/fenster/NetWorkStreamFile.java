/*
 * Pairs a stream URL with a length; both fields are public and mutable, and the getters just
 * return them.
 */
package com.velvodor.fenster;

public class NetWorkStreamFile {
    public String url;
    public long length;
    public NetWorkStreamFile(String url,long length){
        this.url=url;
        this.length=length;
    }

    public long getLength() {
        return length;
    }

    public String getUrl() {
        return url;
    }
}
