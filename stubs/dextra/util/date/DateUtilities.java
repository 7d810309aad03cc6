/*
 * Substituto pequeno da biblioteca dextra.util do fabricante (que não é servida nem pode ser baixada),
 * escrito a partir de quem o chama, só com o membro chamado.
 */
package dextra.util.date;

import java.text.SimpleDateFormat;
import java.util.Date;

public class DateUtilities
{
	/**
	 * Formata <code>pDate</code> no padrão <code>pPattern</code> de {@link SimpleDateFormat}.
	 */
	public static String format(Date pDate, String pPattern)
	{
		return new SimpleDateFormat(pPattern).format(pDate);
	}
}
