// Stand-in for Forge's SimpleNetworkWrapper: messages by discriminator, sent through a netty buffer.
package net.minecraftforge.fml.common.network.simpleimpl;

import io.netty.buffer.ByteBuf;
import io.netty.buffer.Unpooled;

import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraftforge.fml.common.network.NetworkRegistry;
import net.minecraftforge.fml.relauncher.Side;

public class SimpleNetworkWrapper {
    private static class Registration {
        final Class<? extends IMessage> message;
        final IMessageHandler<?, ?> handler;
        final Side side;

        Registration(Class<? extends IMessage> message, IMessageHandler<?, ?> handler, Side side) {
            this.message = message;
            this.handler = handler;
            this.side = side;
        }
    }

    public final String name;
    private final Map<Integer, Registration> messages = new LinkedHashMap<>();

    public SimpleNetworkWrapper(String name) {
        this.name = name;
    }

    public <REQ extends IMessage, REPLY extends IMessage> void registerMessage(Class<? extends IMessageHandler<? super REQ, ? extends REPLY>> handler, Class<REQ> message, int discriminator, Side side) {
        try {
            messages.put(discriminator, new Registration(message, handler.getDeclaredConstructor().newInstance(), side));
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Writes the discriminator and the message to a buffer, and reads them back on the server. */
    public void sendToServer(IMessage message) {
        // Runs the server handler at once on the calling thread. Forge sends a packet, and the
        // handler runs later on a network thread.
        for (Map.Entry<Integer, Registration> entry : messages.entrySet()) {
            if (entry.getValue().message == message.getClass() && entry.getValue().side == Side.SERVER) {
                ByteBuf buf = Unpooled.buffer();
                buf.writeByte(entry.getKey());
                message.toBytes(buf);
                System.out.println("client: sent " + message.getClass().getSimpleName() + " on " + name + " as message " + entry.getKey() + ", " + buf.readableBytes() + " bytes");
                receive(buf);
                return;
            }
        }
        throw new IllegalArgumentException("no server message " + message.getClass().getName() + " on " + name);
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    private void receive(ByteBuf buf) {
        Registration registration = messages.get((int) buf.readUnsignedByte());
        try {
            // Any reply the handler returns is dropped. Forge sends a non-null reply back to the
            // sender.
            IMessage message = registration.message.getDeclaredConstructor().newInstance();
            message.fromBytes(buf);
            ((IMessageHandler) registration.handler).onMessage(message, new MessageContext(NetworkRegistry.INSTANCE.server));
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    public String describe() {
        StringBuilder text = new StringBuilder(name);
        messages.forEach((discriminator, registration) -> text.append(", message ").append(discriminator).append(' ')
                .append(registration.message.getSimpleName()).append(" to the ").append(registration.side.name().toLowerCase())
                .append(" (").append(registration.handler.getClass().getSimpleName()).append(')'));
        return text.toString();
    }
}
