/*
 * Substituto pequeno da biblioteca dextra.util do fabricante (que não é servida nem pode ser baixada),
 * escrito a partir de quem o chama, só com o membro chamado.
 */
package dextra.util.reflection;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public class ReflectionUtilities
{
	/**
	 * Chama em <code>pTarget</code> o método público <code>pPrefix</code> + <code>pProperty</code> (primeira letra
	 * maiúscula) com <code>pArgs</code>. Os tipos <code>pTypes</code> nem sempre são os dos parâmetros (Object para
	 * null, classe do valor para um Bean, classe empacotada para um primitivo): vale o nome e o número de argumentos.
	 * @return o que o método retornar
	 * @throws NoSuchMethodException quando não há tal método
	 */
	public static Object call(Object pTarget, String pPrefix, String pProperty, Class[] pTypes, Object[] pArgs) throws NoSuchMethodException
	{
		String nome = pPrefix + Character.toUpperCase(pProperty.charAt(0)) + pProperty.substring(1);
		for (Method metodo : pTarget.getClass().getMethods())
		{
			if (metodo.getName().equals(nome) && metodo.getParameterTypes().length == pArgs.length)
			{
				try
				{
					return metodo.invoke(pTarget, pArgs);
				} catch (IllegalAccessException e)
				{
					throw new RuntimeException(e);
				} catch (InvocationTargetException e)
				{
					throw new RuntimeException(e.getCause());
				}
			}
		}
		throw new NoSuchMethodException(pTarget.getClass().getName() + "." + nome);
	}
}
