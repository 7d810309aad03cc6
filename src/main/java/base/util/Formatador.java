package base.util;

import dextra.util.date.DateUtilities;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.util.Date;
import java.util.Locale;

import org.apache.struts.util.MessageResources;

public class Formatador
{
	private static DecimalFormat decimalFormatter;
	static
	{
		// The pattern is read once, at class load, from key "mask.float" of the "application"
		// bundle.
		MessageResources resources = MessageResources.getMessageResources("application");
		
		decimalFormatter = (DecimalFormat) DecimalFormat.getInstance(Locale.ITALIAN);
		// The localized pattern uses Italian symbols: ',' is the decimal point and '.' groups
		// thousands. For example, "#.##0,00" renders 1234.5 as "1.234,50".
		decimalFormatter.applyLocalizedPattern(resources.getMessage("mask.float"));
	}
	
	
	
	/**
	 * Formata o <code>pDouble</code> de acordo com um pattern padrão da aplicação.
	 * @param pDouble
	 * @return
	 */
	public static synchronized String formatar(Double pDouble)
	{
		// Synchronized because the one shared DecimalFormat is not thread-safe.
		return decimalFormatter.format(pDouble);
	}
	
	/**
	 * Formata o <code>pBigDecimal</code> de acordo com um pattern padrão da aplicação.
	 * @param pBigDecimal
	 * @return
	 */
	public static synchronized String formatar(BigDecimal pBigDecimal)
	{
		return decimalFormatter.format(pBigDecimal);
	}
	
	
	
	/**
	 * Formata a <code>pDate</code> de acordo com um pattern padrão da aplicação.
	 * @param pDate
	 * @return
	 */
	public static String formatar(Date pDate)
	{
		// The date mask is read again on every call, not cached like the decimal one.
		MessageResources resources = MessageResources.getMessageResources("application");
		return DateUtilities.format(pDate, resources.getMessage("mask.date"));
	}
	
	
	
	
	/**
	 * Retorna descricao formatada de um item a partir de seu nome, embalagem, fator e unidade.
	 * @param pNome nome do item
	 * @param pEmbalagem embalagem do item
	 * @return "nome - embalagem (fator unidade)"
	 */
	public static String formatarDescricao(String pNome, String pEmbalagem, double pFatorMultiplicativo, String pUnidade)
	{
		// The double is boxed and goes through formatar(Double). Null arguments appear as "null"
		// in the text.
		return pNome+(" - "+pEmbalagem)+(" ("+Formatador.formatar(pFatorMultiplicativo)+" "+pUnidade+")");
	}
	
	
	
	
	/**
	 * Retorna descricao formatada de um item a partir de seu nome, embalagem, fator e unidade.
	 * @param pNome nome do item
	 * @param pEmbalagem embalagem do item
	 * @return "nome - embalagem (fator unidade)"
	 */
	public static String formatarDescricao(String pNome, String pEmbalagem, BigDecimal pFatorMultiplicativo, String pUnidade)
	{
		return pNome+(" - "+pEmbalagem)+(" ("+Formatador.formatar(pFatorMultiplicativo)+" "+pUnidade+")");
	}	
}
