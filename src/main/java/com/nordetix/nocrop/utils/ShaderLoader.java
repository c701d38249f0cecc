/*
 * Turns an encoded shader stream into source text for the filter library's ShaderReader hook. The
 * stream is first copied to shader.temp in the app files directory and closed. The file is then
 * decoded by subtracting one from each byte, leaving out the trailing keyCount bytes. The temp
 * file is deleted once decoding completes.
 */
package com.nordetix.nocrop.utils;

import android.content.Context;

import com.nordetix.filter.opengl.filter.ShaderReader;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

public class ShaderLoader implements ShaderReader {

	@Override
	public String readShader(Context context, InputStream inputStream) {
		String result = null;
		try {
			// The number of trailing bytes skipped equals the length of this fixed string. Any
			// failure returns null.
			result = readShaderSource(context, inputStream, "nocropfiltersecretkey".length());
		} catch (Exception e) {
			e.printStackTrace();
		}
		return result;
	}

	/**
	 * @param context
	 * @param inputStream encrypted shader data
	 * @param keyCount 加密key的长度，解密时不读取末尾这部分字节
	 * @return
	 * @throws IOException
	 */
	public String readShaderSource(Context context, InputStream inputStream, int keyCount) throws IOException{
		File tmpFile = saveToTempFile(context, inputStream);
		InputStream in = new FileInputStream(tmpFile);

		byte[] datas = new byte[1024];
		ByteArrayOutputStream out = new ByteArrayOutputStream();

		long inLength = tmpFile.length();

		byte[] temp = new byte[1024];

		// Example: a 2069-byte file with keyCount 21 gives totalSize 2048, endCount 0 and
		// roundCount 2: two full blocks. A 2070-byte file gives endCount 1 and roundCount 3, and
		// only the first byte of the third block is kept.
		long totalSize = inLength - keyCount;
		int endCount = (int) (totalSize % 1024);
		int roundCount = (int) (totalSize >> 10);

		if (endCount != 0)
			roundCount += 1;

		int count = 0;
		int readCount = 0;

		for (int i = 1; i <= roundCount; i++) {
			readCount = in.read(datas);
			if (readCount <= 0)
				break;
			
			// The last round, when partial, decodes only endCount bytes. The trailing key bytes
			// are dropped there.
			count = (endCount != 0 && i == roundCount) ? endCount : readCount;
			for (int j = 0; j < count; j++) {
				// Subtraction wraps: 0 becomes 255, 65 becomes 64.
				if (datas[j] == (byte) 0) {
					temp[j] = (byte) 255;
				} else {
					temp[j] = (byte) (datas[j] - 1);
				}
			}
			
			out.write(temp, 0, count);
		}

		out.close();
		in.close();
		tmpFile.delete();
		
		// Bytes become text with the platform default charset.
		return new String(out.toByteArray());
	}

	private File saveToTempFile(Context context, InputStream inputStream) throws IOException {
		File fileDir = context.getFilesDir();
		// Every call reuses this fixed path. A leftover from an earlier call is deleted first.
		File file = new File(fileDir, "shader.temp");
		if (file.exists()) {
			file.delete();
		}
		file.createNewFile();

		FileOutputStream outputStream = new FileOutputStream(file);
		byte[] buffer = new byte[1024];
		int len;
		while ((len = inputStream.read(buffer)) != -1) {
			outputStream.write(buffer, 0, len);
			outputStream.flush();
		}
		outputStream.close();
		inputStream.close();
		return file;
	}
}
