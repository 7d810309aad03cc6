/*
 * Compiles the test report next to its source on the classpath, then prints it through
 * ReportUtilities with a map-based data source. It checks the PDF header and the text on page one.
 * It also checks that an unknown action gives null and that the report is still found when the
 * file separator is a backslash.
 */
package base.util;

import static org.junit.Assert.*;

import java.io.File;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import net.sf.jasperreports.engine.JREmptyDataSource;
import net.sf.jasperreports.engine.JasperCompileManager;
import net.sf.jasperreports.engine.data.JRMapCollectionDataSource;

import org.junit.Test;

import com.lowagie.text.pdf.PdfReader;
import com.lowagie.text.pdf.parser.PdfTextExtractor;

public class ReportUtilitiesTest
{
	@Test
	public void imprimePdf() throws Exception
	{
		// o relatório compilado fica em target/test-classes, na raiz do classpath
		File fonte = new File(getClass().getResource("/relatorio.jrxml").toURI());
		// The report is compiled before printing because print is given only the base name
		// "relatorio", which matches the relatorio.jasper file written here.
		JasperCompileManager.compileReportToFile(fonte.getPath(), new File(fonte.getParentFile(), "relatorio.jasper").getPath());

		HashMap parametros = new HashMap();
		parametros.put("titulo", "Lista de itens");
		JRMapCollectionDataSource linhas = new JRMapCollectionDataSource(Arrays.<Map<String, ?>>asList(
			Collections.singletonMap("nome", "Arroz"), Collections.singletonMap("nome", "Feijão"),
			Collections.singletonMap("nome", "Milho")));

		byte[] pdf = ReportUtilities.print("relatorio", parametros, ReportUtilities.ACTION_PDF, linhas);
		// Every PDF begins with the bytes "%PDF-". ISO-8859-1 maps each byte to exactly one
		// character, so the comparison works.
		assertEquals("%PDF-", new String(pdf, 0, 5, "ISO-8859-1"));
		String texto = new PdfTextExtractor(new PdfReader(pdf)).getTextFromPage(1);
		for (String esperado : new String[]{"Lista de itens", "Arroz", "Feijão", "Milho"})
		{
			assertTrue(texto, texto.contains(esperado));
		}

		// An action code other than ACTION_PDF is expected to produce no output and return null.
		assertNull(ReportUtilities.print("relatorio", parametros, ReportUtilities.ACTION_PDF + 1, new JREmptyDataSource()));

		// numa plataforma cujo separador de arquivos é "\" o relatório ainda é achado no classpath
		String separador = System.getProperty("file.separator");
		System.setProperty("file.separator", "\\");
		try
		{
			assertNotNull(ReportUtilities.print("relatorio", parametros, ReportUtilities.ACTION_PDF, new JREmptyDataSource()));
		} finally
		{
			// The separator is restored in finally so the changed system property does not carry
			// over to later tests in the same JVM.
			System.setProperty("file.separator", separador);
		}
	}
}
