/*
 * Runs a small acknowledged message protocol over a ViuDataChannel, gated by the connected flag,
 * so connect must come first. Each inbound frame starts with a 12-byte big-endian header: a 2-byte
 * flag, a 2-byte message id and an 8-byte sequence. Server frames are answered with an ack and
 * posted to a background handler for delivery. Ack frames settle the matching entries in
 * sentMessages and sendListeners. onConnected flushes queued outbound frames through that handler,
 * and disconnect tears everything down.
 */
package com.cg.sdk;

import android.content.Context;
import android.os.Handler;
import android.os.HandlerThread;

import com.cloudgame.lpmessage.LPMessageHandler;
import com.cloudgame.lpmessage.LPMessageInfo;
import com.cloudgame.lpmessage.LPSendListener;
import com.cloudgame.lpmessage.impl.ViuDataChannel;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.ArrayDeque;
import java.util.Arrays;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicBoolean;

public class MessageImpl implements ViuDataChannel.DataChannelListener{

    public Context                          context;
    public ViuDataChannel dataChannel;
    public LPMessageHandler lpMessageHandler;

    /**
     * Switched only by compareAndSet in connect and disconnect, so repeated calls of either do
     * nothing, and onMessage ignores every frame while it is false.
     */
    public AtomicBoolean connected    = new AtomicBoolean(false);
    public Handler       handler;
    /**
     * ArrayDeque is not thread-safe, so each access synchronizes on the deque itself.
     */
    public final ArrayDeque<byte[]> pendingMessages = new ArrayDeque<>();
    /**
     * Keyed by message id and sequence in lowercase hex joined by a dash, e.g. id 0x10 and
     * sequence 42 give "10-2a"; sendListeners uses the same keys.
     */
    public final Map<String, byte[]> sentMessages =
            new ConcurrentHashMap<String, byte[]>();
    public final Map<String, LPSendListener> sendListeners =
            new ConcurrentHashMap<String, LPSendListener>();

    @Override
    public void onMessage(byte[] received) {
        StringBuilder sb = new StringBuilder();
        if (received != null) {
            for (int i = 0; i < received.length; i++) {
                String formatHex = Integer.toHexString(received[i] & 0xff)
                        + " ";
                // Pads single-digit bytes for the log dump: 0x05 gives "5 ", whose length of 2
                // triggers the pad to "05 ", while 0xab stays "ab ".
                sb.append(formatHex.length() == 2 ? "0" + formatHex
                        : formatHex);
            }
        }
        Log.d("MessageImpl", sb.toString());

            if (connected.get()) {
                    // Copying 12 bytes reads the header without touching received, and
                    // Arrays.copyOf zero-pads a shorter frame.
                    ByteBuffer byteBuffer = ByteBuffer.wrap(Arrays.copyOf(received, 12));
                    byteBuffer.order(ByteOrder.BIG_ENDIAN);
                    short flag = byteBuffer.getShort();
                    // Flag 3 marks an ack of a frame this side sent; any other flag is treated as
                    // a server message.
                    boolean ack = flag==3;
                    if(ack){
                        byteBuffer =  ByteBuffer.wrap(received);
                        byteBuffer.order(ByteOrder.BIG_ENDIAN);
                        short resultFlag = byteBuffer.getShort();
                        short msgId = byteBuffer.getShort();
                        long sequence = byteBuffer.getLong();
                        // msgId is a short widened to int, so an id with the top bit set renders
                        // as eight hex digits, e.g. ffff8000; a stored key must use the same form
                        // to be found.
                        String asKey = Integer.toHexString(msgId) + "-" + Long.toHexString(sequence);
                        byte[] sentMessage = sentMessages.get(asKey);
                        // A duplicate or unknown ack finds no entry and is ignored, so a listener
                        // is not called twice.
                        if (null != sentMessage){
                            sentMessages.remove(asKey);
                            LPSendListener sendListener = sendListeners.get(asKey);
                            if (null != sendListener) {
                                sendListener.onResult(true, asKey);
                                sendListeners.remove(asKey);
                            }
                        }
                    }else {
                        //received server message, answer with an ack header
                        byte[] ackMsg = Arrays.copyOf(received, 12);
                        // Reusing the first 12 bytes echoes the sender's id and sequence, and
                        // writing 0x00 0x03 makes the flag read as 3, the ack value checked above.
                        ackMsg[0] = 0x00;
                        ackMsg[1] = 0x03;
                        dataChannel.send(ackMsg);
                        // The ack goes out before parsing, so the frame is acknowledged even if
                        // the code below throws.
                        String[] messages = FrameReader.readStrings(received);

                        LPMessageInfo lpMessageInfo = new LPMessageInfo(messages[0],messages[1]);
                        // With no handler the message is acknowledged but never delivered.
                        if (null != handler) {
                            handler.post(new DeliverMessage(this, lpMessageInfo));
                        }
                    }
            }

    }

    public MessageImpl(Context context) {
        this.context = context;
    }

    public void connect() {
        if (connected.compareAndSet(false, true)) {
            dataChannel = new ViuDataChannel (this.context,this);
            Log.d("MessageImpl", "ViuDataChannel connect..");
            dataChannel.connect();

            // disconnect nulls the handler, so each reconnect starts a fresh HandlerThread.
            if (null == handler) {

                HandlerThread handlerThread = new HandlerThread("message");
                handlerThread.start();
                handler = new Handler(handlerThread.getLooper());
            }
        }
    }

    public void disconnect() {
        Log.d("MessageImpl", "disconnect");
        if (connected.compareAndSet(true, false)) {
            if (null != dataChannel) {
                dataChannel.disconnect();
                dataChannel = null;
            }

            if (null != handler) {
                // Quitting the looper discards anything still posted to it, including queued sends
                // and deliveries.
                handler.getLooper().quit();
                handler = null;
            }

            synchronized (pendingMessages) {
                pendingMessages.clear();
            }
            // Outstanding listeners are dropped without a call to onResult.
            sentMessages.clear();
            sendListeners.clear();
            this.lpMessageHandler = null;
        }
    }

    @Override
    public void onConnected() {
        Log.d("MessageImpl", "ViuDataChannel onConnected..");
        // Drains under the same lock disconnect clears with; posting to one looper keeps the sends
        // in queue order.
        synchronized (pendingMessages) {
            byte[] message = null;
            while ((message = pendingMessages.poll()) != null) {
                final byte[] pending = message;
                handler.post(new Runnable() {

                    @Override
                    public void run() {
                        dataChannel.send(pending);
                    }
                });
            }
        }
    }
}
