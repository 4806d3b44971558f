/*
 * Stand-in for the device's OpenGL ES renderer, which is not rebuilt here. Under Robolectric no GL
 * thread runs, so whoever plays that thread's part hands this GL10 to MyMain: it draws nothing and
 * only hands out texture ids, so that the engine's textures can be made.
 */
package host;

import java.lang.reflect.Proxy;
import java.nio.IntBuffer;

import javax.microedition.khronos.opengles.GL10;

public final class StandInGL10
{
	private StandInGL10()
	{
	}

	/** A GL10 whose calls do nothing; glGenTextures fills in new ids, 1, 2, 3, ... */
	public static GL10 create()
	{
		final int[] next = {1};
		return (GL10) Proxy.newProxyInstance(GL10.class.getClassLoader(), new Class<?>[] {GL10.class},
				(proxy, method, args) -> {
					if (method.getName().equals("glGenTextures"))
					{
						for (int i = 0; i < (Integer) args[0]; i++)
						{
							if (args[1] instanceof IntBuffer)
								((IntBuffer) args[1]).put(i, next[0]++);
							else
								((int[]) args[1])[(Integer) args[2] + i] = next[0]++;
						}
					}
					Class<?> type = method.getReturnType();
					if (type == boolean.class)
						return false;
					if (type == int.class)
						return 0;
					if (type == float.class)
						return 0f;
					return null;
				});
	}
}
