/*
 * Gson-serialisable description of one media folder: name, path, file count, size, modification
 * time, bucket id and a tag that defaults to empty. Helper methods go to the folder on disk to
 * format its modification date and to list its entries.
 */
package com.velvodor.fenster.model;

import com.google.gson.annotations.SerializedName;
import com.ixrovel.themelibrary.ExtensionKt;

import java.io.File;
import java.io.Serializable;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.List;

public class VideoFolderinfo implements Serializable {
    private static final long serialVersionUID = 1L;
    @SerializedName("createdTime")
    public Long createdTime;
    @SerializedName("thumbnailPath")
    public String thumbnailPath;
    @SerializedName("folderName")
    public String folderName;
    @SerializedName("folderPath")
    public String folderPath;
    @SerializedName("fileCount")
    public String fileCount;
    @SerializedName("fileSize")
    public long fileSize;
    @SerializedName("last_modified")
    public long last_modified;
    @SerializedName("bucket_id")
    public String bucket_id;

    @SerializedName("tag")
    public String newTag = "";
    

    public String getCreatedDateFormat(){
        File file = new File(folderPath);
        // Uses the directory's current lastModified on disk rather than the stored fields,
        // formatted as yyyy-MM-dd in the default time zone. A folder that does not exist gives 0,
        // which formats as the epoch day.
        return new SimpleDateFormat("yyyy-MM-dd").format(file.lastModified());

    }

    public Long getCreatedTime() {
        try {
            // Copies last_modified into createdTime before returning it, so createdTime matches
            // the modification time once this getter has run.
            return createdTime = last_modified;
        } catch (Exception e) {
            ExtensionKt.logException(new Throwable("Failed to get create time",e));
            return 0L;
        }
    }


    public List<File> getFiles() {
       try {
           if (folderName != null && folderName.trim().length() > 0 && folderPath != null) {
               File file = new File(folderPath);
               if (file.isDirectory() && file.exists() && file.canRead()) {
                   // If listFiles returns null, Arrays.asList throws, the catch prints it and null
                   // is returned. Callers also get null for a blank name, a null path or an
                   // unreadable folder.
                   return Arrays.asList(file.listFiles());
               }
           }
       }catch (Exception e) {
          e.printStackTrace();
       }
        return null;
    }


    public String getFolderName() {
        return folderName;
    }

    public String getNewTag() {
        return newTag;
    }

    @Override
    public String toString() {
        return "VideoFolderinfo{" + "folderName='" + folderName + '\'' + ", folderPath='" + folderPath + '\'' + ", fileCount='" + fileCount + '\'' + ", fileSize=" + fileSize + ", last_modified=" + last_modified + ", bucket_id=" + bucket_id + '}';
    }
}
