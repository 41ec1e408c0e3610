package com.albevo.plantid.base.utils
