package com.talrera.lib.upload;

/**
 * An uploader: sends the file at filePath under key and tells the callback.
 */
public interface IUpload {

    void upload(String key, String filePath, IUploadCallback callback);

    void cancel();

    /**
     * What is uploaded: the upload type, the file extension and the bucket (may be empty).
     */
    class Type {
        public String type;
        public String ext;
        public String bucket;

        public Type(String type, String ext, String bucket) {
            this.type = type;
            this.ext = ext;
            this.bucket = bucket;
        }
    }
}
