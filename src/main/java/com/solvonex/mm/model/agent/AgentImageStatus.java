/*
 * Status, message and a nested data block with url, thumb and path strings.
 */
package com.solvonex.mm.model.agent;

public class AgentImageStatus {
    public int status;
    public String message;
    public DataInfo data;

    public class DataInfo {
        public String url;
        public String thumb;
        public String path;
    }
}
