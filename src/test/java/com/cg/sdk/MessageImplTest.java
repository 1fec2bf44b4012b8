/*
 * Drives MessageImpl through connect, send, receive, ack and disconnect over ViuDataChannel, whose
 * send logs each frame in hex, so the tests read outgoing frames from the log. A connection takes
 * two looper passes: the main looper runs the posted onConnected, then the looper of MessageImpl's
 * handler runs the queued sends. Frames are built by hand in FrameReader's layout, and assertions
 * read MessageImpl's fields directly.
 */
package com.cg.sdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.cloudgame.lpmessage.LPSendListener;
import com.cloudgame.lpmessage.impl.ViuDataChannel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.TimeUnit;
import java.util.stream.Collectors;

/** MessageImpl as its caller uses it, over the stand-in data channel. */
@RunWith(RobolectricTestRunner.class)
public class MessageImplTest {
    private final MessageImpl impl = new MessageImpl(RuntimeEnvironment.getApplication());

    /** A frame: flag, msgId and sequence, then each string as its length and UTF-8 bytes. */
    private static byte[] frame(int flag, int msgId, long sequence, String... strings) {
        ByteBuffer buffer = ByteBuffer.allocate(256);
        // Flag, msgId and sequence fill the 12 header bytes that FrameReader skips: frame(3, 7, 9)
        // is just 0003 0007 0000000000000009.
        buffer.putShort((short) flag).putShort((short) msgId).putLong(sequence);
        for (String string : strings) {
            byte[] bytes = string.getBytes(StandardCharsets.UTF_8);
            buffer.putInt(bytes.length).put(bytes);
        }
        return Arrays.copyOf(buffer.array(), buffer.position());
    }

    private static String hex(byte[] bytes) {
        // Rebuilds the exact line ViuDataChannel logs for a sent frame: "send " and two hex digits
        // per byte.
        StringBuilder hex = new StringBuilder("send ");
        for (byte b : bytes) {
            hex.append(String.format("%02x", b));
        }
        return hex.toString();
    }

    private static List<String> sent() {
        return ShadowLog.getLogsForTag(ViuDataChannel.TAG).stream().map(item -> item.msg)
                .filter(msg -> msg.startsWith("send ")).collect(Collectors.toList());
    }

    private void connected() {
        impl.connect();
        // The main looper runs the onConnected that connect posted; the handler's looper then runs
        // what MessageImpl queued on it.
        shadowOf(Looper.getMainLooper()).idle();
        shadowOf(impl.handler.getLooper()).idle();
    }

    @Test
    public void connectOnceThenSendTheQueueInOrder() {
        byte[] first = frame(1, 1, 1, "a", "b");
        byte[] second = frame(1, 1, 2, "c", "d");
        impl.pendingMessages.add(first);
        impl.pendingMessages.add(second);
        impl.connect();
        ViuDataChannel channel = impl.dataChannel;
        // A second connect before onConnected must reuse the channel and log the connect line only
        // once.
        impl.connect();
        assertSame(channel, impl.dataChannel);
        assertEquals(1, ShadowLog.getLogsForTag("MessageImpl").stream()
                .filter(item -> item.msg.equals("ViuDataChannel connect..")).count());
        assertTrue(sent().isEmpty());

        shadowOf(Looper.getMainLooper()).idle();
        shadowOf(impl.handler.getLooper()).idle();
        // After both loopers run, queued frames leave in insertion order and the queue ends empty.
        assertEquals(Arrays.asList(hex(first), hex(second)), sent());
        assertTrue(impl.pendingMessages.isEmpty());
    }

    @Test
    public void serverMessageIsAckedThenHandedOnOnTheMessageThread() throws Exception {
        BlockingQueue<String> delivered = new ArrayBlockingQueue<>(4);
        byte[] message = frame(1, 7, 9, "chat", "你好");
        impl.onMessage(message);
        // Before connect, an incoming frame sends no ack.
        assertTrue(sent().isEmpty());

        connected();
        // Records the thread name so the test sees delivery on the thread named "message".
        impl.lpMessageHandler = info -> delivered.add(Thread.currentThread().getName() + " " + info.type + " " + info.content);
        impl.onMessage(message);
        // The ack echoes msgId 7 and sequence 9 with flag 3 and no strings, sent at once with no
        // looper idled.
        assertEquals(Arrays.asList(hex(frame(3, 7, 9))), sent());
        assertEquals("message chat 你好", delivered.poll(5, TimeUnit.SECONDS));
    }

    @Test
    public void ackReachesItsListenerOnce() {
        List<String> results = new ArrayList<>();
        LPSendListener listener = (success, key) -> results.add(success + " " + key);
        connected();
        impl.sentMessages.put("7-9", frame(1, 7, 9));
        impl.sendListeners.put("7-9", listener);
        // The first ack fires the listener with true and removes both entries; the repeat and the
        // ack for sequence 10 find no key, so the listener runs once and no ack answers an ack.
        impl.onMessage(frame(3, 7, 9));
        impl.onMessage(frame(3, 7, 9));
        impl.onMessage(frame(3, 7, 10));
        assertEquals(Arrays.asList("true 7-9"), results);
        assertTrue(impl.sentMessages.isEmpty());
        assertTrue(impl.sendListeners.isEmpty());
        assertTrue(sent().isEmpty());
    }

    @Test
    public void disconnectEmptiesEverythingAndConnectStartsAfresh() {
        connected();
        ViuDataChannel channel = impl.dataChannel;
        Looper looper = impl.handler.getLooper();
        impl.lpMessageHandler = info -> { };
        impl.pendingMessages.add(frame(1, 1, 1));
        impl.sentMessages.put("1-1", frame(1, 1, 1));
        impl.sendListeners.put("1-1", (success, key) -> { });
        // disconnect must tell the channel first, null the channel, handler and message handler,
        // and empty all three collections.
        impl.disconnect();
        assertEquals("disconnect", ShadowLog.getLogsForTag(ViuDataChannel.TAG).get(0).msg);
        assertNull(impl.dataChannel);
        assertNull(impl.handler);
        assertNull(impl.lpMessageHandler);
        assertTrue(impl.pendingMessages.isEmpty() && impl.sentMessages.isEmpty() && impl.sendListeners.isEmpty());

        connected();
        // Reconnecting must make a new channel and a handler on a new looper.
        assertNotSame(channel, impl.dataChannel);
        assertNotSame(looper, impl.handler.getLooper());
    }
}
