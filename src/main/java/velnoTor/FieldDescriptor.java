/*
 * Serializable bean that holds one field's name, type and numeric tag, with plain getters and
 * setters and a conversion to a JSON object.
 */
package velnoTor;

import java.io.Serializable;

import org.json.JSONObject;

public class FieldDescriptor implements Serializable 
{
  private String name ;
  private String type ;
  private int tag ;
  public FieldDescriptor()
  {
  }
  public FieldDescriptor(String name, String type, int tag)
  {
    this.name = name ;
    this.type = type ;
    this.tag = tag ;
  }
  public String getName() {
    return this.name ;
  }
  public void setName(String name) {
    this.name = name ;
  }
  public String getType() {
    return this.type ;
  }
  public void setType(String type) {
    this.type = type ;
  }
  public int getTag() {
    return this.tag ;
  }
  public void setTag(int tag) {
    this.tag = tag ;
  }
  public JSONObject toJSONObject()
  {
    JSONObject obj = new JSONObject() ;
    try
    {
      // Each put can raise JSONException, which is caught and printed, so the object comes back
      // holding whatever was set before the failure.
      obj.put(lYAE9zN_watermelon.StringDecoder.decode(new byte[]{}, ""), this.name) ;
      obj.put(lYAE9zN_watermelon.StringDecoder.decode(new byte[]{}, ""), this.type) ;
      obj.put(lYAE9zN_watermelon.StringDecoder.decode(new byte[]{}, ""), this.tag) ;
    }
    catch (Exception e)
    {
      e.printStackTrace() ;
    }
    return obj ;
  }
} ;
