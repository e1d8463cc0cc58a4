/*
 * Converts Android bitmaps, drawables, byte arrays, strings and input streams into one another in
 * memory, and writes a bitmap to a JPEG file. Bitmap-to-bytes paths encode as PNG through a
 * ByteArrayOutputStream, and decode paths hand bytes or streams to BitmapFactory. The three
 * stream-to-string readers read one byte at a time, line by line, or in 1024-byte chunks, and all
 * decode with the platform default charset. No state is shared; only bitmap2byteArray and
 * convertBitmap2Jpg are static, so the other methods need an instance.
 */
package com.alvavio.base.utils;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

import java.io.BufferedReader;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;

/** 
 *      Android中常用的数据流和各种对象转换，将数据流，Bitmap,Drawable,byte[],String,之间转换
 */
public class Bitmap2Byte {
	


	
	public static byte[] bitmap2byteArray(Bitmap  bitmap)
	{
		    ByteArrayOutputStream  stream = new ByteArrayOutputStream();

            // PNG is lossless, so the quality of 100 has no effect; the return value of compress
            // is ignored.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream);

            byte[]    byteArray = stream.toByteArray();

              return byteArray;

	}
	
	public InputStream bitmap2InputStream(Bitmap bm)
	{
		 ByteArrayOutputStream  baos = new ByteArrayOutputStream();
 
            bm.compress(Bitmap.CompressFormat.PNG, 100, baos);

            InputStream  is  =   new ByteArrayInputStream(baos.toByteArray());
       
        return is;
	}
	
	 // byte[]转Bitmap
	public Bitmap byteArray2Bitmap(byte[] b)
	{
		// BitmapFactory returns null when the bytes are not a decodable image; a null array throws
		// NullPointerException at b.length.
		return  BitmapFactory.decodeByteArray(b, 0, b.length); 
	}


	 
	// InputStream转Bitmap
	public Bitmap inputStream2Bitmap(InputStream is)
	{
	   return  BitmapFactory.decodeStream(is);
	}
	

	public Bitmap drawable2Bitmap(Drawable dr)
	{
		 // Only BitmapDrawable instances convert; any other Drawable makes the cast throw
		 // ClassCastException.
		 return  ((BitmapDrawable)dr).getBitmap();
	}

	public Drawable bitmap2Drawable(Bitmap bm)
	{
		 BitmapDrawable  bd = new  BitmapDrawable(bm);
		
		 return  (Drawable) bd;
	}
	
	
	public byte[] string2ByteArray(String s, String charsetName)
	{
		   byte[] array = null;
		   // A null charsetName falls back to the platform default charset; an unsupported name is
		   // swallowed by the catch and null is returned.
		   if (null == charsetName)
		   {
			     array = s.getBytes();
		   }
		   else
		   {
			   try {
				array = s.getBytes(charsetName);
			} catch (Exception e) { 
			}
		   }
		   
		   return array;
		
	}
	
	
	public InputStream string2InputStream(String s)
	{
		InputStream stream = new ByteArrayInputStream(s.getBytes());
        
		return  stream;
	}
	

 	// 一次读取一个字节  
	public String inputStream2String01( InputStream inputStream)  throws IOException 
	  {   
	        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();  
	        int ch;   
	        while ((ch = inputStream.read()) != -1)   
	        {  byteArrayOutputStream.write(ch);   }
	        
	        return byteArrayOutputStream.toString();   
		  
	  } 

 	// 使用BufferReader容器包装InputStream,一次读取一行
	public   String inputStream2String02(InputStream inputStream)  throws IOException  {  
        
        BufferedReader bufferedReader = new BufferedReader(new InputStreamReader(inputStream));  
        StringBuilder  stringBuilder = new  StringBuilder();  
       
        String line = null;   
        // readLine strips each terminator and the loop appends \n, so \r\n becomes \n and a final
        // newline is added even when the input lacked one.
        while ((line = bufferedReader.readLine()) != null)   
        {  stringBuilder.append(line + "\n");  }
       
        return stringBuilder.toString();  
    }  
	
	
    // 每次将最多1024个字节从inputStream读入到buffer，全部读完后再一次转换成字符串，多字节字符不会被截断
	public  String inputSteam2String03(InputStream inputStream)  throws IOException  { 
	        
	        byte[] buffer = new byte[1024];   
	        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
	        int byteReader = 0;   
	        // Only byteReader bytes are written because a read may fill the buffer partly: 2500
	        // bytes arrive as 1024, 1024 and 452.
	        while ((byteReader = inputStream.read(buffer)) != -1)   
	        {    bytes.write(buffer, 0, byteReader);  }
	  
	      return  bytes.toString();
	  } 
	
	/**
	 *  JPEG不支持透明度，直接把带透明部分的位图保存为jpg时透明部分会变黑，
	 *  所以先铺一层白色底再绘制原图，然后保存到指定路径
	 */
	public static void convertBitmap2Jpg(Bitmap bit ,String path) {
		
        // The copy is a mutable ARGB_8888 bitmap a Canvas can draw into; the white fill covers it
        // and the original is drawn on top.
        Bitmap bitmap = bit.copy(Bitmap.Config.ARGB_8888 , true);  

        Canvas canvas = new Canvas(bitmap);
        canvas.drawColor(Color.WHITE);
        canvas.drawBitmap(bit,0,0,null);
    
		File file = new File(path);

		FileOutputStream out = null;
		try {
			// Failures to open or write the file are only printed, so the caller gets no signal
			// that the JPEG was not saved.
			out = new FileOutputStream(file);
			// out is flushed only when compress returns true, and is closed in every case.
			if (bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out)) {
				out.flush();
				
			}
		} catch (FileNotFoundException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		} finally {
			if (out != null) {
				try {
					out.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
		}
	}


}
