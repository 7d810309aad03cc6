/*
 * Builds a Produto from four command-line arguments through setProperties, copies it, and prints
 * the copy's description followed by today's date.
 */
package exemplo;

import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import base.model.bean.BeanImplementation;
import base.util.Formatador;

/**
 * Exemplo de uso da biblioteca: um Bean preenchido pelos argumentos, copiado e descrito.
 */
public class Exemplo
{
	public static class Produto extends BeanImplementation
	{
		private String nome;
		private String embalagem;
		private double fator;
		private String unidade;

		protected void setupPropertyNames()
		{
			propertyNames.add("nome");
			propertyNames.add("embalagem");
			propertyNames.add("fator");
			propertyNames.add("unidade");
		}

		public String getNome() { return nome; }
		public void setNome(String pNome) { nome = pNome; }
		public String getEmbalagem() { return embalagem; }
		public void setEmbalagem(String pEmbalagem) { embalagem = pEmbalagem; }
		public double getFator() { return fator; }
		public void setFator(double pFator) { fator = pFator; }
		public String getUnidade() { return unidade; }
		public void setUnidade(String pUnidade) { unidade = pUnidade; }
	}

	public static void main(String[] pArgs) throws Exception
	{
		// With fewer than four arguments, main prints the usage line and returns before any bean
		// is created.
		if (pArgs.length < 4)
		{
			System.out.println("Uso: Exemplo <nome> <embalagem> <fator> <unidade>, por exemplo: Arroz Saco 5 kg");
			return;
		}

		Map valores = new HashMap();
		valores.put("nome", pArgs[0]);
		valores.put("embalagem", pArgs[1]);
		// fator is converted to a Double beforehand because setFator takes a double. Non-numeric
		// text throws NumberFormatException out of main.
		valores.put("fator", Double.valueOf(pArgs[2]));
		valores.put("unidade", pArgs[3]);
		Produto produto = new Produto();
		produto.setProperties(valores);

		Produto copia = (Produto) produto.copy();
		// With the arguments Arroz Saco 5 kg, this prints "Arroz - Saco (5,00 kg)".
		System.out.println(Formatador.formatarDescricao(copia.getNome(), copia.getEmbalagem(), copia.getFator(), copia.getUnidade()));
		// The date is printed in dd/MM/yyyy form.
		System.out.println(Formatador.formatar(new Date()));
	}
}
