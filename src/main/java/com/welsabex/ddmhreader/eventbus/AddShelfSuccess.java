/*
 * An event payload whose constructor only copies its two arguments into public fields, which
 * subscribers read directly.
 */
package com.welsabex.ddmhreader.eventbus;

/**
 * 加入书架已同步到服务端：productType 作品类型，productType_id 作品id
 */
public class AddShelfSuccess {
    public int productType;
    public long productType_id;

    public AddShelfSuccess(int productType, long productType_id) {
        this.productType = productType;
        this.productType_id = productType_id;
    }
}
