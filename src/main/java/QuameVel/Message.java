/*
 * Generic envelope of code, type and T data, each field annotated MelvaVan_2.
 */
package QuameVel;

public class Message<T> {
    @UVOBVbT_watermelon.MelvaVan_2("")
    public String code;
    @UVOBVbT_watermelon.MelvaVan_2("")
    public String type;
    @UVOBVbT_watermelon.MelvaVan_2("")
    public T data;
}
