/*
 * Checks Formatador's Brazilian style: dot as thousands separator, comma as decimal mark, two
 * decimals, dates as dd/MM/yyyy, and descriptions as "name - package (factor unit)".
 */
package base.util;

import static org.junit.Assert.*;

import java.math.BigDecimal;
import java.util.Calendar;
import java.util.GregorianCalendar;

import org.junit.Test;

public class FormatadorTest
{
	@Test
	public void formata()
	{
		assertEquals("1.234,50", Formatador.formatar(Double.valueOf(1234.5)));
		// 1.006 rounds up to two places and prints as "1,01".
		assertEquals("1,01", Formatador.formatar(new BigDecimal("1.006")));
		assertEquals("11/12/2026", Formatador.formatar(new GregorianCalendar(2026, Calendar.DECEMBER, 11).getTime()));
		assertEquals("Arroz - Saco (5,00 kg)", Formatador.formatarDescricao("Arroz", "Saco", 5.0, "kg"));
	}
}
