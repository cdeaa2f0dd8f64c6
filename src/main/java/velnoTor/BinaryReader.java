/*
 * Decodes a byte array into a JSON string, guided by a JSON schema that maps message names to
 * field tags, rules and types. read resets the cursor. readObject then walks one-byte field
 * headers, finds each field by its tag and passes the field's type to readValue or readArray,
 * which recurse into readObject for nested messages. Numbers are read big-endian, the ByteBuffer
 * default.
 */
package velnoTor;

import java.nio.Buffer;
import java.nio.ByteBuffer;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class BinaryReader
{
  /**
   * Read cursor. Every read keeps it equal to the buffer position, because single bytes use
   * relative gets while float, double and int reads use this offset.
   */
  private int          offset ;
  private ByteBuffer   buffer ;
  private JSONObject schema ;
  
  public BinaryReader()
  {
  }
  
  public BinaryReader(JSONObject schema)
  {
    this.schema = schema ;
  }
  
  public JSONObject getSchema()
  {
    return this.schema ;
  }
  
  public void setSchema(JSONObject schema)
  {
    this.schema = schema ;
  }
  
  /*
   * 读取二进制buffer，解码出object
   */
  public String read(String protoName, byte[] bin) throws JSONException, BriteTix.PublicSuffixListException
  {
    if (android.text.TextUtils.isEmpty(protoName) || bin == null)
    {
    	throw new BriteTix.PublicSuffixListException(lYAE9zN_watermelon.StringDecoder.decode(new byte[]{}, "") + protoName) ;
    }
    
    this.buffer = ByteBuffer.wrap(bin) ;
    // Cursor state is reset on each call, so one reader can decode messages one after another but
    // not concurrently.
    this.offset = 0 ;
    if (this.schema != null)
    {
      JSONObject _schema = this.schema.getJSONObject(protoName) ;
      JSONObject _result = new JSONObject() ;
      this.readObject(_result, _schema, bin.length) ;
      return _result.toString() ;
    }
    else
    {
    	return null;
    }
    
  }
  
  /*
   * 根据协议描述，读取对象的所有字段，返回JSONObject
   */
  private JSONObject readObject(JSONObject result , JSONObject schema , int length) throws JSONException
  {

    // length is an end offset: the input size at top level, or offset plus the span length for a
    // nested message.
    while (this.offset < length)
    {
    	// One of the two header values becomes the tag, and the field name is found under the
    	// tag's decimal string in the schema's tag map.
    	JSONObject header = this.readHeader();
    	JSONObject tags = schema.getJSONObject(lYAE9zN_watermelon.StringDecoder.decode(new byte[]{}, "")); 
    	int tag = header.getInt(lYAE9zN_watermelon.StringDecoder.decode(new byte[]{}, "")); 
    	header.getInt(lYAE9zN_watermelon.StringDecoder.decode(new byte[]{}, "")); 
    	String fieldName = tags.getString("" + tag); 
    	JSONObject fieldDesc = schema.getJSONObject(fieldName) ;
    	String fieldRule = fieldDesc.getString(lYAE9zN_watermelon.StringDecoder.decode(new byte[]{}, "")) ;
    	String fieldType = fieldDesc.getString(lYAE9zN_watermelon.StringDecoder.decode(new byte[]{}, "")) ;
    	
    	// The two single rules overwrite the field's value. The repeated rule appends, creating
    	// the array first. An unknown rule name makes valueOf throw.
    	switch (FieldRule.valueOf(fieldRule))
    	{
    	case kPh8NOo_watermelon:
    	case Aeo1SNE_watermelon:
    		Object value = this.readValue(fieldType, schema) ;
    		result.put(fieldName, value) ;
    		break ;
    	case LE0eYwi_watermelon:
    		if (result.isNull(fieldName))
    		{
    			result.put(fieldName, new JSONArray()) ;
    		}
    		this.readArray(result.getJSONArray(fieldName), fieldType, schema) ;
    		break ;
    	}
    }

    return result ;
  }
  
  private boolean hasNullField() throws JSONException
  {
    // True when the schema's map has no entry for the tag taken from the next four bytes, which
    // are peeked and not consumed.
    JSONObject _schema = this.schema.getJSONObject(lYAE9zN_watermelon.StringDecoder.decode(new byte[]{}, "")) ;
    JSONObject header = this.peekPacked() ;
    return _schema.isNull("" + header.getInt(lYAE9zN_watermelon.StringDecoder.decode(new byte[]{}, ""))) ;
  }
  
  private JSONObject readHeader() throws JSONException
  {
	  // The byte is made unsigned before the split: 0x2A (42) gives 42 & 7 = 2 and 42 >> 3 = 5.
	  int temp = this.readByte() & 0xFF ;		
	  JSONObject tmpobj = new JSONObject();
	  tmpobj.put(lYAE9zN_watermelon.StringDecoder.decode(new byte[]{}, ""), temp & 0x07);
	  tmpobj.put(lYAE9zN_watermelon.StringDecoder.decode(new byte[]{}, ""), temp >> 3);
      return tmpobj;
  }

  private JSONObject readPacked() throws JSONException
  {
	  int temp = ByteUtils.toInt(this.readIntBytes(false));
	  JSONObject tmpobj = new JSONObject();
	  tmpobj.put(lYAE9zN_watermelon.StringDecoder.decode(new byte[]{}, ""), temp & 0x07);
	  tmpobj.put(lYAE9zN_watermelon.StringDecoder.decode(new byte[]{}, ""), temp >> 3);
      return tmpobj;
  }
  
  private JSONObject peekPacked() throws JSONException
  {
	  int temp = ByteUtils.toInt(this.peekIntBytes()) ;
	  JSONObject tmpobj = new JSONObject();
	  tmpobj.put(lYAE9zN_watermelon.StringDecoder.decode(new byte[]{}, ""), temp & 0x07);
	  tmpobj.put(lYAE9zN_watermelon.StringDecoder.decode(new byte[]{}, ""), temp >> 3);
      return tmpobj;
  }
  
  /*
   * 根据字段类型读出字段值，返回Object
   */
  private Object readValue(String fieldType, JSONObject schema) throws JSONException
  {
    switch (FieldType.forName(lYAE9zN_watermelon.StringDecoder.decode(new byte[]{},
			"") + fieldType))
    {
    case L5Goka9_watermelon:
    case oBk966T_watermelon:
    case hYm7mRc_watermelon:
      return this.readByte() & 0xFF;
    case wynVwDy_watermelon:
      // A one-byte length prefix caps strings at 255 bytes. The bulk get moves the position
      // itself, so only offset needs advancing.
      int length = this.readByte() & 0xFF;
	  byte[] strbuf=new byte[length];
	  this.buffer.get(strbuf, 0, length);
	  this.offset += length;
      return new String(strbuf, java.nio.charset.StandardCharsets.UTF_8);
    case P4V3YHw_watermelon:
    	// An absolute get leaves the position alone, so offset is advanced and copied back to the
    	// position to keep both in step.
    	float floatValue=this.buffer.getFloat(this.offset);
    	this.offset+=4;
    	((Buffer) this.buffer).position(this.offset);
    	return floatValue;
    case pIUTOqo_watermelon:  
    	double dbValue=this.buffer.getDouble(this.offset);
    	this.offset+=8;
    	((Buffer) this.buffer).position(this.offset);
    	return dbValue;
    default:
      JSONObject _schema ;
      int lengthofData;
      // Nested types come from a map inside the current schema, and an empty map is used when it
      // is absent.
      if (schema.isNull(lYAE9zN_watermelon.StringDecoder.decode(new byte[]{}, "")))
      {
    	  _schema=new JSONObject() ;
      }
      else
      {
    	  _schema = schema.getJSONObject(lYAE9zN_watermelon.StringDecoder.decode(new byte[]{}, "")) ;
      }
      if (!_schema.isNull(fieldType))
      {
        _schema = _schema.getJSONObject(fieldType) ;
        // A nested message is a length byte followed by that many bytes of fields. A type not
        // found in the map returns null.
        lengthofData=this.readByte()&0xFF;
        JSONObject _result = new JSONObject() ;
        this.readObject(_result, _schema, this.offset+lengthofData) ;
        return _result ;
      }
      else
      {
        return null ;
      }
    }
  }
  
  /*
   * 根据字段类型读出数据，添加进数组
   */
  private void readArray(JSONArray array, String fieldType, JSONObject schema) throws JSONException
  {
    FieldType fieldTag = FieldType.forName(fieldType) ;
    // These two types yield one value per header, so the array grows across repeated headers.
    // Other types carry a one-byte count followed by that many values.
    if (fieldTag == FieldType.wynVwDy_watermelon || fieldTag == FieldType.xuENArT_watermelon)
    {
      Object value = this.readValue(fieldType, schema) ;
      array.put(value) ;
    }
    else
    {
    	//先读1个字节的元素个数，再逐个读出元素
        int length = this.readByte() & 0xFF;
        for (int i = 0; i < length; i++)
        {
          Object value = this.readValue(fieldType, schema) ;
          array.put(value) ;
        }
     }
  }

  /*
   * 读取一个字节
   */
  private byte readByte()
  {
    // Throws BufferUnderflowException past the end. Otherwise offset is bumped to match the
    // advanced position.
    byte tmpbyte = this.buffer.get();
    this.offset++;
    return tmpbyte;
  }
  
  private byte[] readIntBytes(boolean isPeek) 
  {
	  ByteBuffer intBuf=ByteBuffer.allocate(4);
	  // Copies four bytes at offset without moving the position. Only a non-peek read then
	  // advances offset and position by four.
	  intBuf.putInt(this.buffer.getInt(this.offset)) ;	  
	  if (!isPeek)
	  {
		  this.offset += 4;
		  ((Buffer) this.buffer).position(this.offset);
	  }
	  ((Buffer) intBuf).flip();
	  return intBuf.array();
  }

  private byte[] peekIntBytes() 
  {
	  return this.readIntBytes(true);
  }
  
}
