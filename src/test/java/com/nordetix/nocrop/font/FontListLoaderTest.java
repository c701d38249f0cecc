/*
 * Runs the font list request against ContentServer and checks the parsed reply. It also checks
 * that a request missing a required field is refused both by the protobuf builder and by the
 * server. The first test reads the result right after loadFonts returns, so it relies on the
 * callback having run during that call.
 */
package com.nordetix.nocrop.font;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.fail;

import com.google.protobuf.UninitializedMessageException;
import com.nordetix.moreapp.util.SendProtocolBuffer;
import com.nordetix.nocrop.listener.RequestErrorHandler;
import com.nordetix.nocrop.manager.ResultCallback;
import com.nordetix.nocrop.protocol.buffer.NoCropInfo$BaseReq;
import com.nordetix.nocrop.protocol.buffer.NoCropInfo$Font;
import com.nordetix.nocrop.protocol.buffer.NoCropInfo$FontRes;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.math.BigInteger;
import java.nio.file.Files;
import java.security.MessageDigest;

import server.ContentServer;

@RunWith(RobolectricTestRunner.class)
public class FontListLoaderTest {
    private NoCropInfo$FontRes received;

    @Before
    public void startServer() throws Exception {
        // Called before each test so the requests below have a server to answer them.
        ContentServer.ensureRunning();
    }

    @Test
    public void loadFonts_listsTheServersFontsWithTheirMd5() throws Exception {
        FontListLoader.getInstance().loadFonts(new ResultCallback<NoCropInfo$FontRes>() {
            @Override
            public void onSuccess(NoCropInfo$FontRes result, RequestErrorHandler handler) {
                received = result;
            }

            @Override
            public void onError(RequestErrorHandler handler) {
                fail("request failed");
            }
        });
        // received would still be null here if onSuccess had not run during loadFonts, and this
        // call would throw.
        NoCropInfo$Font font = received.getList(0);
        File file = new File("stubs/server/data/fonts/Arvo-Italic.ttf");
        assertEquals(2, received.getListCount());
        // The first entry is the Arvo Italic file that also lives under stubs/server/data/fonts.
        assertEquals("http://fonts.service.example/files/fonts/Arvo-Italic.ttf", font.getUrl());
        // The size is sent as a decimal string of the byte length; a 1000-byte file, for example,
        // gives "1000".
        assertEquals(String.valueOf(file.length()), font.getSize());
        byte[] digest = MessageDigest.getInstance("MD5").digest(Files.readAllBytes(file.toPath()));
        // %032x on a positive BigInteger gives the 32-digit lowercase hex MD5, padded with zeros
        // on the left.
        assertEquals(String.format("%032x", new BigInteger(1, digest)), font.getMd5());
    }

    @Test
    public void requestWithoutARequiredField_isRefusedOnBothSides() throws Exception {
        // Every field is set except versionNo.
        NoCropInfo$BaseReq.BaseReqBuilder builder = NoCropInfo$BaseReq.newBuilder()
                .setChannel(10).setLanguage("en").setVersionCode(1).setPlatform(1);
        try {
            // build checks required fields, so it throws UninitializedMessageException.
            builder.build();
            fail("built without versionNo");
        } catch (UninitializedMessageException expected) {
        }
        // buildPartial skips that check, so the incomplete bytes are actually sent. A null from
        // httpSend is taken as the server refusing them.
        assertNull(SendProtocolBuffer.httpSend("http://fonts.service.example/NoCropWeb/external/getFonts.do",
                builder.buildPartial().toByteArray()));
    }
}
