package base.web.bean;

import org.apache.commons.logging.Log;
import org.apache.struts.validator.ValidatorForm;

/**
 * Struts validator form whose subclasses must define how to reset and log.
 */
public abstract class BaseForm extends ValidatorForm {

	//metodo que deve ser executado para limpar os dados do formulario
	public abstract void limpar();
	
	//metodo abstrato para obter um objeto de log
	public abstract Log getLog();
	
}
