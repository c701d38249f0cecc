/*
 * Computes a file's MD5 as lowercase hex, streaming the content through MessageDigest in 8 KB
 * chunks. Callers get one of four results: a 32-character hash, the text no exists, the text is
 * directory, or null when reading fails.
 */
package com.nordetix.nocrop.utils;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class Md5Util {
	
	public static String computeFileMd5(File file){
		String md5 = null;
		if(!file.exists()){
			md5 = "no exists";
		}else if(file.isDirectory()){
			md5 = "is directory";
		}else{ 
			MessageDigest messageDigest = null;
			FileInputStream fis = null;
			try {
				messageDigest = MessageDigest.getInstance("MD5");
				fis = new FileInputStream(file);
				byte[] buffer = new byte[8192];
				int length = -1;
				while((length = fis.read(buffer)) != -1){
					messageDigest.update(buffer, 0, length);
				}
				md5 = toHexString(messageDigest.digest());
			} catch (IOException e){
				e.printStackTrace();
			} catch (NoSuchAlgorithmException e) {
				e.printStackTrace();
			} finally {
				if(fis != null){
					try {
						fis.close();
					} catch (IOException e) {
						e.printStackTrace();
					}
				}
			}
		}
		return md5;
	}
	
	public static String computeFileMd5ByPath(String filePath){
		File file = new File(filePath);
		return computeFileMd5(file);
	}
	
	/**
	 * Each byte becomes two characters, high nibble first, so the output is twice the input
	 * length. For example, the byte 0xA5 becomes a5, and a 16-byte digest gives 32 characters.
	 */
	public static String toHexString(byte[] b) {
		char hexDigits[] = {'0', '1', '2', '3', '4', '5', '6', '7', '8', '9',
                'a', 'b', 'c', 'd', 'e', 'f'};
        char str[] = new char[b.length * 2];
        for (int i = 0; i < b.length; i++) {
            byte b2 = b[i];
            str[i << 1] = hexDigits[(b2 >>> 4) & 0xf]; // &0xf就是为了防止负数，相当于b2&0x0000000f
            str[(i << 1) + 1] = hexDigits[b2 & 0xf];
        }
        return new String(str);
	}
}
