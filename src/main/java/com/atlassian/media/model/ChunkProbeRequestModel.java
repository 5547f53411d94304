package com.atlassian.media.model;

import static com.atlassian.media.codegen.CodegenUtils.requireNonNull;

import com.atlassian.media.common.Etag;

import java.util.ArrayList;
import java.util.List;

/**
 * Body of a chunk probe: the etags ("sha1-length") of the chunks to look up.
 */
public class ChunkProbeRequestModel {

    private List<String> chunks;

    public List<String> getChunks() {
        return chunks;
    }

    public ChunkProbeRequestModel withChunks(List<? extends Etag> chunks) {
        requireNonNull(chunks, "'chunks' must not be null!");
        List<String> etags = new ArrayList<>(chunks.size());
        for (Etag chunk : chunks) {
            etags.add(chunk.toString());
        }
        this.chunks = etags;
        return this;
    }
}
