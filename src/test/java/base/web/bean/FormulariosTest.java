/*
 * Tests the form base classes. For ConsultarBaseForm it checks row selection and that limpar
 * clears the results and paging. For ManterBaseForm it checks that limpar turns editing back on.
 * Rows implement Selecionavel so they can be checked, and the subclasses only supply getLog.
 */
package base.web.bean;

import static org.junit.Assert.*;

import java.util.Arrays;
import java.util.Collections;

import org.apache.commons.beanutils.BeanUtils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.junit.Test;

public class FormulariosTest
{
	public static class Linha implements Selecionavel
	{
		private boolean selecionado;

		public boolean isSelecionado() { return selecionado; }
		public void setSelecionado(boolean pSelecionado) { selecionado = pSelecionado; }
	}

	public static class Consulta extends ConsultarBaseForm
	{
		public Log getLog() { return LogFactory.getLog(Consulta.class); }
	}

	public static class Manter extends ManterBaseForm
	{
		public Log getLog() { return LogFactory.getLog(Manter.class); }
	}

	@Test
	public void consulta() throws Exception
	{
		Consulta form = new Consulta();
		assertFalse(form.haItensSelecionados());
		form.setResultado(Arrays.asList(new Linha(), new Linha()));
		assertFalse(form.haItensSelecionados());

		// como o Struts preenche o formulário a partir do pedido
		BeanUtils.populate(form, Collections.singletonMap("bean[1].selecionado", "true"));
		assertTrue(form.haItensSelecionados());
		// An index past the end of the results returns null instead of throwing.
		assertNull(form.getBean(2));

		form.setPaginaAtual(3);
		form.setPaginaAnterior(2);
		form.limpar();
		assertTrue(form.getResultado().isEmpty());
		assertEquals(0, form.getPaginaAtual());
		assertEquals(0, form.getPaginaAnterior());
	}

	@Test
	public void manter()
	{
		Manter form = new Manter();
		form.setEditando(false);
		form.limpar();
		// limpar is expected to set editando back to true even though it was false before.
		assertTrue(form.isEditando());
	}
}
