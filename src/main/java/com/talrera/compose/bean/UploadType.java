package com.talrera.compose.bean;

/**
 * What to upload and where: the key to store under (null lets the server choose), the url that
 * hands out the upload token, the upload type, the file extension, the bucket and the local file.
 */
public class UploadType {
    public String key;
    public String url;
    public String type;
    public String ext;
    public String bucket;
    public String filePath;

    public UploadType(String url, String type, String ext, String bucket, String filePath) {
        this(null, url, type, ext, bucket, filePath);
    }

    public UploadType(String key, String url, String type, String ext, String bucket, String filePath) {
        this.key = key;
        this.url = url;
        this.type = type;
        this.ext = ext;
        this.bucket = bucket;
        this.filePath = filePath;
    }
}
