package com.zalnorex.picedit.bean;

/**
 * Answer of the colourize upload: type "SUCCESS" with the path of the repaired image.
 */
public class PicRepairResultBean {

    private String type;
    private DataBean data;

    public String getType() {
        return type;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String path;

        public String getPath() {
            return path;
        }
    }
}
