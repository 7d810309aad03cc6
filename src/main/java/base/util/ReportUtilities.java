package base.util;

import java.io.IOException;
import java.io.InputStream;
import java.util.HashMap;

import net.sf.jasperreports.engine.JRDataSource;
import net.sf.jasperreports.engine.JRException;
import net.sf.jasperreports.engine.JasperExportManager;
import net.sf.jasperreports.engine.JasperFillManager;
import net.sf.jasperreports.engine.JasperPrint;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class ReportUtilities
{
	//-------------------------------- CONSTANTES DOS RELATÓRIOS ---------------------------------/
	//actions
	public static final int ACTION_PDF = 0;
	
	//-------------------------------------- ATRIBUTOS -------------------------------------------/
	private static final Log log = LogFactory.getLog(ReportUtilities.class);

	//---------------------------------------- MÉTODOS -------------------------------------------/
	/**
	 * Método para imprimir um relatório.
	 * @param reportTitle File title from the jasper file to be used
	 * @param reportParameters parameters to be supplied to the report
	 * @param action one of the actions defined on {@link ReportUtilities}.
	 * @return the exported report bytes, or null for an unknown action
	 * @throws IOException 
	 * @throws JRException 
	 */
	public static byte[] print(String reportTitle, HashMap reportParameters, int action, JRDataSource jrDataSource) throws JRException, IOException
	{
		// Resolved from the classpath root: title "vendas" loads "/vendas.jasper".
		InputStream inputStream = ReportUtilities.class.getResourceAsStream("/"+reportTitle+".jasper");
		log.debug("Arquivo: /"+reportTitle+".jasper");
		//Filling report
		JasperPrint jasperPrint = JasperFillManager.fillReport(inputStream, reportParameters, jrDataSource);
		
		// Only ACTION_PDF is exported. Any other action returns null after the report has already
		// been filled.
		switch (action)
		{
			case ACTION_PDF: 
				return JasperExportManager.exportReportToPdf(jasperPrint);
		}
		return null;
	}
}
