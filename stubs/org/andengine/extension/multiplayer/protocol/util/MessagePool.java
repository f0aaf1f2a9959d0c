// Stand-in for AndEngine's MessagePool: builds a new message of the class registered for a flag; nothing is pooled.
package org.andengine.extension.multiplayer.protocol.util;

import java.util.HashMap;
import java.util.Map;

import org.andengine.extension.multiplayer.protocol.adt.message.IMessage;

public class MessagePool<M extends IMessage> {
	private final Map<Short, Class<? extends M>> mMessageClasses = new HashMap<Short, Class<? extends M>>();

	public void registerMessage(final short pFlag, final Class<? extends M> pMessageClass) {
		this.mMessageClasses.put(pFlag, pMessageClass);
	}

	/** A new message of the class registered for the flag, or null when none is. */
	public M obtainMessage(final short pFlag) {
		final Class<? extends M> messageClass = this.mMessageClasses.get(pFlag);
		if(messageClass == null) {
			return null;
		}
		try {
			return messageClass.getDeclaredConstructor().newInstance();
		} catch (final ReflectiveOperationException e) {
			throw new IllegalStateException("Cannot build message class " + messageClass.getName(), e);
		}
	}

	/**
	 * Keeps nothing here; AndEngine returns the message to its pool.
	 */
	public void recycleMessage(final M pMessage) {
	}
}
